/*
 * Gives a LiveData stream of one vacancy's response-count entry straight from the repository; the
 * value may be null, as the type allows.
 */
package ru.melrivel.app2.shared.usecase.responsecount

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount
import ru.melrivel.app2.shared.repository.responsecount.ResponseCountRepository

class ObserveResponseCountUseCase(private val repository: ResponseCountRepository) {

    operator fun invoke(vacancyId: Int): LiveData<VacancyResponseCount?> =
        repository.observe(vacancyId)
}
