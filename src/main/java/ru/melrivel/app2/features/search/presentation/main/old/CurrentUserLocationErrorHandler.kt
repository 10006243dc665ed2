/*
 * Handles a current-location error by printing its stack trace and doing nothing else.
 */
package ru.melrivel.app2.features.search.presentation.main.old

internal object CurrentUserLocationErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
