/*
 * Fetches one profession's salary data by id through the v4 cloud service and maps the API
 * response into the Profession model; the mapping runs only on success, and any request error
 * reaches the subscriber untouched.
 */
package ru.melrivel.app2.shared.repository.career

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.Profession
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionSalariesRequest
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.shared.mapper.profession.toDataModel

class ProfessionRepositoryImpl(private val api: ApiV4CloudService) : ProfessionRepository {
    override fun getProfession(id: Int): Single<Profession> = api
        .requestSingle(ApiV4ProfessionSalariesRequest(id), ApiV4CloudService::getProfessionSalaries)
        .map { it.toDataModel() }
}
