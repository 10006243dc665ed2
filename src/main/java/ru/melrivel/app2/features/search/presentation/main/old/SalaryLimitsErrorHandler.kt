/*
 * Handles a salary-limits error by printing its stack trace, with no other recovery.
 */
package ru.melrivel.app2.features.search.presentation.main.old

internal object SalaryLimitsErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
