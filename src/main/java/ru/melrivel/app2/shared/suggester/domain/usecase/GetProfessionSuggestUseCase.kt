package ru.melrivel.app2.shared.suggester.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4ProfessionRequest
import ru.melrivel.app2.shared.suggester.domain.repository.ProfessionsSuggestRepository
import ru.melrivel.app2.shared.mapper.profession.toDataModel

class GetProfessionSuggestUseCase(
    private val repository: ProfessionsSuggestRepository
) {

    operator fun invoke(
        query: String?,
        regionId: Int?,
        limit: Int
    ): Single<List<DataProfessionSuggest>> {
        // The first argument is always an empty list here; only the query, region and limit narrow
        // the suggestions.
        // The request model has no region field: the region id is not sent.
        val request = ApiV4ProfessionRequest(emptyList(), query, limit, 0)
        // Each response item is mapped to the data model in order, so an empty response gives an
        // empty list.
        return repository.getProfessionsSuggest(request)
            .map { it.professions }
            .map { list -> list.map { it.toDataModel() } }
    }
}
