/*
 * Error handler that prints a throwable's stack trace and does nothing more with it.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

class OpenWizardResumeErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
