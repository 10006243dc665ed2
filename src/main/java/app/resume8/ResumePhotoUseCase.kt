package app.resume8

import ru.melrivel.app2.shared.mapper.region.toApiV4Model as toApiRegion
import io.reactivex.Completable
import resume.ResumeRepository
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4SetWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions

class ResumePhotoUseCase(private val repository: ResumeRepository) {
    fun updateWorkRegions(resumeId: Int, regions: List<DataRegion>): Completable {
        // The first ApiV4WorkRegions argument is always null; regions are converted one by one,
        // keeping their order.
        val workRegions = ApiV4WorkRegions(null, regions.map { it.toApiRegion() })
        return repository.setWorkRegions(ApiV4SetWorkRegionsRequest(resumeId, workRegions))
    }
}
