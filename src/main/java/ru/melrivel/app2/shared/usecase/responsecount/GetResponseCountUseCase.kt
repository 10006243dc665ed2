/*
 * Returns the repository's response-count entry for a vacancy as-is and synchronously; the
 * nullable type lets callers receive no entry.
 */
package ru.melrivel.app2.shared.usecase.responsecount

import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount
import ru.melrivel.app2.shared.repository.responsecount.ResponseCountRepository

class GetResponseCountUseCase(
    private val repository: ResponseCountRepository
) {

    operator fun invoke(vacancyId: Int): VacancyResponseCount? =
        repository.get(vacancyId)
}
