package app.analytics

import kotlinx.coroutines.CoroutineExceptionHandler as v_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.melrivel.app2.shared.analytics.GoalsRouterAnalytics

class AnalyticsExceptionHandler(
    private val analytics: GoalsRouterAnalytics
) : AbstractCoroutineContextElement(v_2.Key), v_2 {

    /**
     * Uncaught coroutine failures are only logged here; nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        analytics.errorLogger.log(exception)
    }
}
