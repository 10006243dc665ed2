/*
 * Exposes the response count of whichever user is current, and follows changes to the user id.
 */
package ru.melrivel.app2.shared.scenarios

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import ru.melrivel.app2.shared.database.entitiy.VacancyResponseCount
import ru.melrivel.app2.shared.usecase.auth.GetUserIdLiveDataUseCase
import ru.melrivel.app2.shared.usecase.responsecount.ObserveResponseCountUseCase

/**
 * Сценарий получения количества откликов для пользователя
 */
class GetUserResponseCountScenario(
        private val getUserIdLiveDataUseCase: GetUserIdLiveDataUseCase,
        private val observeResponseCountUseCase: ObserveResponseCountUseCase
) {

    operator fun invoke(): LiveData<VacancyResponseCount?> {

        // When the id changes, switchMap drops the previous user's count source. A null id yields
        // a LiveData that holds null instead of a count.
        return getUserIdLiveDataUseCase().switchMap {id->
            id?.let {
                observeResponseCountUseCase(it)
            }?: MutableLiveData(null)
        }
    }
}
