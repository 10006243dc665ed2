/*
 * Ignores the default-location error: it is not logged or rethrown.
 */
package ru.melrivel.app2.features.search.presentation.main.old

internal object InitDefaultLocationErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
