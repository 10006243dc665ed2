/*
 * Prints the throwable's stack trace when a CV check fails, and does nothing else.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

internal object CheckCvErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
