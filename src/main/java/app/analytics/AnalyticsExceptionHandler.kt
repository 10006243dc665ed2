/*
 * Routes uncaught coroutine exceptions to the analytics error logger, serving as the
 * CoroutineExceptionHandler element of whatever coroutine context it is added to.
 */
package app.analytics

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.melrivel.app2.shared.analytics.GoalsRouterAnalytics

class AnalyticsExceptionHandler(
    private val analytics: GoalsRouterAnalytics
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        analytics.errorLogger.log(exception)
    }
}
