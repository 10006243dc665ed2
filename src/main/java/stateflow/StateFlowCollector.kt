/*
 * Forwards a view model's error events to a collector bound to that same view model.
 */
package stateflow

import app.secure.EventFlowHolder

import app.viewmodel3.FlowViewModel
import viewmodel.FlowViewModelCollector

class StateFlowCollector(
    val viewModel: FlowViewModel,
) {
    /**
     * Suspends for as long as errorEvents is being collected; source must be an EventFlowHolder,
     * or the cast throws.
     */
    suspend fun collect() {
        (viewModel.source as EventFlowHolder).errorEvents.collect(
            FlowViewModelCollector(
                viewModel
            )
        )
    }
}
