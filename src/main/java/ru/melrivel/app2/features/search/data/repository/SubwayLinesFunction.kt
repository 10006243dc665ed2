/*
 * A stateless RxJava Function that unwraps the subway lines reply from its envelope and converts
 * each line to the domain SubwayLine.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v4.subway.ApiV4SubwayLinesResponse
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.features.search.domain.models.SubwayLine
import ru.melrivel.app2.features.search.domain.models.toSubwayLine

/**
 * Maps the subway lines reply to the domain lines, keeping the server's order.
 */
object SubwayLinesFunction : Function<BaseResponse<ApiV4SubwayLinesResponse>, List<SubwayLine>> {
    /**
     * map keeps the list's order and size, so an empty reply list gives an empty result.
     */
    override fun apply(response: BaseResponse<ApiV4SubwayLinesResponse>): List<SubwayLine> =
        response.response.subwayLines.map { it.toSubwayLine() }
}
