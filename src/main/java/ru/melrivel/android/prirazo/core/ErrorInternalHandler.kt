package ru.melrivel.android.prirazo.core

/**
 * An internal error handler to save the caught error in the PriraZo breadcrumbs and call
 * the provided listener.
 */
internal class ErrorInternalHandler(
    private val monitor: PriraZo,
    private val listener: (Throwable) -> Unit
) : (Throwable) -> Unit {
    /**
     * Logs the error to breadcrumbs before notifying the listener, so the breadcrumb is recorded
     * even when the listener throws.
     */
    override fun invoke(throwable: Throwable) {
        monitor.breadcrumbs.logException(throwable)
        listener.invoke(throwable)
    }
}
