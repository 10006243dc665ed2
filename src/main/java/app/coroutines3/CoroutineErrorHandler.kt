/*
 * Wraps a lambda as a CoroutineExceptionHandler context element, so uncaught coroutine exceptions
 * in a context holding it reach that lambda.
 */
package app.coroutines3

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(private val handler: (Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * The coroutine context is dropped; only the exception is passed on.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handler(exception)
    }
}
