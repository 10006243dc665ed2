/*
 * Requests subway station suggestions for one region by forwarding the query, region id and limit
 * to SubwayRepository; a non-null query is always passed to the repository's nullable parameter.
 */
package ru.melrivel.app2.features.search.domain.usecase.suggest

import io.reactivex.Single

import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.domain.repository.SubwayRepository

class GetSubwaySuggestUseCase(
    private val subwayRepository: SubwayRepository
) {

    operator fun invoke(query: String, regionId: Int, limit: Int): Single<List<SubwayStation>> {
        return subwayRepository.subwaySuggest(query, regionId, limit)
    }
}
