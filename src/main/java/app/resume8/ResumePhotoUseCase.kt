/*
 * Maps a resume's regions to v4 API models and wraps one set-work-regions request in a Completable
 * for the caller.
 */
package app.resume8

import ru.melrivel.app2.shared.mapper.region.toApiV4Model
import io.reactivex.Completable
import app.network.api.ApiV4Service
import ru.melrivel.app2.components.network.service.requestWithBlock
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4SetWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions

/** Sets a resume's work regions (v4 me/resume/work_regions/set.json). */
class ResumePhotoUseCase(private val api: ApiV4Service) {
    fun updateWorkRegions(resumeId: Int, regions: List<DataRegion>): Completable {
        // The first ApiV4WorkRegions argument is always null here; regions are mapped in list
        // order, so an empty list sends an empty region list.
        val workRegions = ApiV4WorkRegions(null, regions.map { it.toApiV4Model() })
        return api.requestWithBlock(ApiV4SetWorkRegionsRequest(resumeId, workRegions), ApiV4Service::setWorkRegions)
    }
}
