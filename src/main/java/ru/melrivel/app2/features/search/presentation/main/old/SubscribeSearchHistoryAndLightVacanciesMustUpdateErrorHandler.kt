/*
 * Error callback that only prints the throwable's stack trace and swallows it.
 */
package ru.melrivel.app2.features.search.presentation.main.old

internal object SubscribeSearchHistoryAndLightVacanciesMustUpdateErrorHandler : (Throwable) -> Unit by {
    it.printStackTrace()
}
