/*
 * Casts the payload of a base response to ApiV4RegionSuggestResponse and converts each region to
 * DataRegion. Any other payload type makes the cast throw ClassCastException.
 */
package ru.melrivel.app2.shared.suggester.data.repository.region

import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4BaseResponse
import ru.melrivel.app2.shared.mapper.region.toDataModel

object PopularRegionsSuggestMapper: Function1<ApiV4BaseResponse<*>, List<DataRegion>> {

    override fun invoke(response: ApiV4BaseResponse<*>) = (response.response as ApiV4RegionSuggestResponse)
            .regions.map { it.toDataModel() }
}
