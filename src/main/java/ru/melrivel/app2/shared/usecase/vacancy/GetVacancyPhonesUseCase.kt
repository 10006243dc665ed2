/*
 * Fetches a vacancy's service phone numbers through VacancyRepository and maps them to DataPhone
 * items.
 */
package ru.melrivel.app2.shared.usecase.vacancy

import io.reactivex.Single
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ServicePhonesRequest
import ru.melrivel.app2.shared.mapper.phone.toDataPhones
import ru.melrivel.app2.shared.repository.vacancy.VacancyRepository

class GetVacancyPhonesUseCase(private val vacancyRepository: VacancyRepository) {

    /**
     * Only the vacancy id goes into the request, and toDataPhones turns the raw API response into
     * the app's phone list.
     */
    operator fun invoke(vacancyId: Int): Single<List<DataPhone>> = vacancyRepository
        .getServicePhoneNumbers(ApiV4ServicePhonesRequest(vacancyId))
        .map { it.toDataPhones() }
}
