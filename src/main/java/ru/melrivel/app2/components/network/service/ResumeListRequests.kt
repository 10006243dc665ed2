package ru.melrivel.app2.components.network.service

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.get.ApiV4ResumeListResponse
import ru.melrivel.app2.shared.mapper.resume.toDataModel

/**
 * Loads the resumes the request names (v4 resume list) and gives the ones the block picks from
 * the answer as the app's resumes.
 */
fun ApiV4Service.getResumeList(
    request: ApiV4ResumeListRequest,
    select: (ApiV4ResumeListResponse) -> List<ApiV4Resume>
): Single<List<Resume>> =
    requestAsSingle(request) { getResumeList(it) }.map { answer -> select(answer).map { it.toDataModel() } }
