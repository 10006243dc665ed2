/*
 * Fetches a region's subway lines through the repository, with defaults so callers usually pass
 * only the region id.
 */
package ru.melrivel.app2.features.search.domain.usecase

import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.models.SubwayLine
import ru.melrivel.app2.features.search.domain.repository.SubwayLinesRepository

class GetSubwayLinesUseCase(
    private val subwayLinesRepository: SubwayLinesRepository
) {
    companion object {
        // List of fields to retrieve
        private val subwayLineFields = listOf("id", "name", "color", "subway_stations")
    }

    /**
     * With only regionId given, the request asks for the four fields in subwayLineFields, at most
     * 100 lines, starting at offset 0.
     */
    operator fun invoke(
        regionId: Int,
        fields: List<String> = subwayLineFields,
        limit: Int = 100,
        offset: Int = 0
    ): Single<List<SubwayLine>> {
        return subwayLinesRepository.getSubwayLines(regionId, fields, limit, offset)
    }
}
