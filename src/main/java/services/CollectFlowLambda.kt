package services

import app.settings2.ConfigHolder
import status.StatusCollector
import views.StatusView

/**
 * Collects the view's state flow into a collector bound to the view.
 */
suspend fun collectFlow(
    view: StatusView,
) {
    // Suspends for as long as the flow keeps emitting.
    val e = (StatusView.config(view) as ConfigHolder).state

    e.flow.collect(StatusCollector(view))
}
