/*
 * Resolves a region from a subdomain string by wrapping it in a detect request to the region
 * repository and mapping the API result to the app's region model.
 */
package ru.melrivel.app2.shared.usecase.region

import io.reactivex.Single
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4DetectRegionRequest
import ru.melrivel.app2.shared.repository.region.RegionRepository
import ru.melrivel.app2.shared.mapper.region.toDataModel

class GetRegionBySubDomainUseCase(
    private val regionRepository: RegionRepository
) {

    operator fun invoke(subdomain: String): Single<DataRegion> {
        return regionRepository.detect(
            ApiV4DetectRegionRequest(subdomain)
        ).map {
            it.toDataModel()
        }
    }

}
