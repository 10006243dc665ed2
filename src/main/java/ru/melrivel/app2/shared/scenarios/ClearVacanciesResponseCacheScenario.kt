/*
 * Clears the cached response state for a set of vacancy ids, using one deferred action per id.
 */
package ru.melrivel.app2.shared.scenarios

import io.reactivex.Completable
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.ClearVacancyResponseCacheUseCase

class ClearVacanciesResponseCacheScenario(
    private val clearVacancyResponseCacheUseCase: ClearVacancyResponseCacheUseCase
) {

    /**
     * Actions run only on subscription, and every id is attempted before errors are reported. An
     * empty collection completes at once.
     */
    operator fun invoke(vacancies: Collection<Int>): Completable =
        vacancies
            .map { vacancyId ->
                Completable.fromAction { clearVacancyResponseCacheUseCase(vacancyId) }
            }
            .let { completables ->
                Completable.mergeDelayError(completables)
            }
}
