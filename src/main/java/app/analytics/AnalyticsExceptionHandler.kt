package app.analytics

import Zd.v_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.melrivel.app2.shared.analytics.GoalsRouterAnalytics

class AnalyticsExceptionHandler(
    private val analytics: GoalsRouterAnalytics
) : AbstractCoroutineContextElement(v_2.a_2.b), v_2 {

    /**
     * Uncaught coroutine failures are only logged here; nothing is rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        analytics.errorLogger.log(exception)
    }
}
