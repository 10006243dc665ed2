package geocoderlocation

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderResponse
import ru.melrivel.app2.shared.mapper.search.toDataSearchLocation
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase

/**
 * Turns the geocoder's answer into a search location. An answer found by text that names no region
 * is looked up once more by its point (a point answer carries the region); every other answer is
 * mapped as it is.
 */
class GeocoderSearchLocationMapper(
    private val geocoderUseCase: GeocoderUseCase
) : Function<ApiV4GeoCoderResponse, Single<DataSearchLocation>> {

    override fun apply(response: ApiV4GeoCoderResponse): Single<DataSearchLocation> {
        val point = response.geopoint
        return if (response.regionId == null && point != null && response.kind != ApiV4GeoCoderResponse.KIND_POINT) {
            geocoderUseCase.search(point = point)
        } else {
            Single.just(response.toDataSearchLocation())
        }
    }
}
