/*
 * Fetches education levels from the cloud API and turns each response entry into a
 * DataEducationLevel holding its id and name.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevelsRequest
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.requestSingle
import ru.melrivel.app2.features.resume.create.domain.repository.EducationLevelsRepository

class EducationLevelsRepositoryImpl(
    private val apiV4CloudService: ApiV4CloudService
) : EducationLevelsRepository {

    override fun getEducationLevels(page: Int, pageSize: Int): Single<List<DataEducationLevel>> {
        // The page argument is sent as the request offset and pageSize as the limit; a response
        // with no educations list yields an empty list rather than an error.
        return apiV4CloudService.requestSingle(ApiV4EducationLevelsRequest(offset = page, limit = pageSize), ApiV4CloudService::getEducationLevels)
            .map { it.educations.orEmpty().map { level -> DataEducationLevel(level.id, level.name) } }
    }
}
