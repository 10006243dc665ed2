/*
 * Fetches the subway lines of a region. The arguments go unchanged into a request wrapped in
 * BaseRequest, and SubwayLinesFunction maps the API reply to a list of SubwayLine.
 */
package ru.melrivel.app2.features.search.data.repository

import app.network.api.SubwayLinesApi
import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.models.SubwayLine
import ru.melrivel.app2.features.search.domain.repository.SubwayLinesRepository

import ru.melrivel.app2.components.network.apimodel.v4.subway.ApiV4SubwayLinesRequest
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest

class SubwayLinesRepositoryImpl(
    private val api: SubwayLinesApi
) : SubwayLinesRepository {

    override fun getSubwayLines(
        regionId: Int,
        fields: List<String>,
        offset: Int,
        limit: Int
    ): Single<List<SubwayLine>> {
        // Offset and limit are passed through without checks, so paging bounds are left to the
        // caller and the API.
        val request = BaseRequest(
            ApiV4SubwayLinesRequest(
                regionId = regionId,
                fields = fields,
                offset = offset,
                limit = limit
            )
        )
        return api.getSubwayLines(request).map(SubwayLinesFunction)
    }

}
