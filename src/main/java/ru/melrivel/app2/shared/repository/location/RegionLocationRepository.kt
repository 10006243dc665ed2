package ru.melrivel.app2.shared.repository.location

import io.reactivex.Single
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Region
import ru.melrivel.app2.components.network.service.ApiV3CloudService

/**
 * The regions endpoint of the v3 API behind LocationRepository (LocationRepositoryImpl is of
 * another version: it serves getFullLocation(Int) from the v4 region suggest).
 */
class RegionLocationRepository(private val api: ApiV3CloudService) : LocationRepository {

    /** The first region the server matches to the point "latitude,longitude". */
    override fun getCurrentLocation(latitude: Double, longitude: Double): Single<ApiV3Region> =
        api.getLocation("$latitude,$longitude").map { it.response!!.first() }

    override fun getFullLocation(id: Long): Single<ApiV3BaseResponse<ApiV3Region>> =
        api.getFullRegions(id)
}
