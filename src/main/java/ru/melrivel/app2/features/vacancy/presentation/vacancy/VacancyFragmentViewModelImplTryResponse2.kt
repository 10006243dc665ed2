/*
 * Handles a failed response attempt only by printing the throwable's stack trace, with no rethrow.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

/**
 * Обработчик ошибки при попытке отклика.
 */
internal object VacancyFragmentViewModelImplTryResponse2 : Function1<Throwable, Unit> {

    override operator fun invoke(
        throwable: Throwable,
    ) {
        throwable.printStackTrace()
    }
}
