/*
 * Error callback that only prints the received Throwable's stack trace.
 */
package ru.melrivel.app2.features.chat.presentation

internal object PrintStackTraceHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
