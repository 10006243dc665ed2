/*
 * Suggests companies for a search query within a country by sending both to the v4 cloud service's
 * companySuggester endpoint. It then converts each returned entry into a CompanySuggester, and the
 * query may be null.
 */
package ru.melrivel.app2.shared.repository.company

import io.reactivex.Single
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.components.network.apimodel.v4.company.suggest.ApiV4CompanySuggesterRequest
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.shared.mapper.suggester.company.toDataModel

class CompanySuggesterRepositoryImpl(private val apiV4CloudService: ApiV4CloudService) : CompanySuggesterRepository {
    override fun getBriveTor(query: String?, countryId: Int): Single<List<CompanySuggester>> {
        val request = ApiV4CompanySuggesterRequest(query, countryId)
        return apiV4CloudService.requestSingle(request, ApiV4CloudService::companySuggester)
            .map { suggestions -> suggestions.companies.mapNotNull { it.toDataModel() } }
    }
}
