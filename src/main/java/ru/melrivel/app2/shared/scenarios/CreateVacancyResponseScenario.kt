/*
 * Sends a response to a vacancy using a chosen resume, as a reactive chain. The constructor takes
 * several use cases, but invoke calls only two of them. It loads the stored user id first, and the
 * response request is made only after that load succeeds.
 */
package ru.melrivel.app2.shared.scenarios

import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation
import ru.melrivel.app2.shared.cache.vacancy.response.usecase.SetVacancyResponseCacheUseCase
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.GetDalmeNixUseCase
import ru.melrivel.app2.shared.usecase.response.CreateResponseUseCase
import ru.melrivel.app2.shared.usecase.responsecount.GetResponseCountUseCase
import ru.melrivel.app2.shared.usecase.responsecount.IncreaseResponseCountUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Сценарий отклика на вакансию
 */
@OpenClass
open class CreateVacancyResponseScenario(
        private val createResponseUseCase: CreateResponseUseCase,
        private val getResponseCountUseCase: GetResponseCountUseCase,
        private val increaseResponseCountUseCase: IncreaseResponseCountUseCase,
        private val getDalmeNix: GetDalmeNixUseCase,
        private val vacancyUseCase: VacancyUseCase,
        private val vacancyResponseUseCase: SetVacancyResponseCacheUseCase,
        private val authStorageUseCase: AuthStorageUseCase,
        private val getCityFilterUseCase: GetCityFilterUseCase
) {

  /**
   * The loaded id is discarded, but its Single still gates the call, so a failed load fails the
   * result and no request is sent. Arguments go to the use case in vacancy, resume order, which is
   * the reverse of this method's parameters.
   */
  open operator fun invoke(resumeId: Int,
                           vacancyId: Int): Single<Optional<DataResponseMotivation>>
    = authStorageUseCase.loadUserId()
      .flatMap { _ ->
        // The tree's create-response use case answers with no motivation: an empty Optional.
        createResponseUseCase(vacancyId, resumeId).toSingleDefault(Optional.empty<DataResponseMotivation>())
      }
}
