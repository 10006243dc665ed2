/*
 * Increases the stored response count for one vacancy through the repository, synchronously and
 * with no result.
 */
package ru.melrivel.app2.shared.usecase.responsecount

import ru.melrivel.app2.shared.repository.responsecount.ResponseCountRepository

class IncreaseResponseCountUseCase(
    private val repository: ResponseCountRepository
) {

    operator fun invoke(vacancyId: Int) {
        repository.increaseCount(vacancyId)
    }

}
