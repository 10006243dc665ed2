/*
 * Loads education levels from the API in two variants, a short base list or a full one, and keeps
 * each variant in memory after its first success. A later call for the same variant gets the
 * stored list without a request. A failed request stores nothing, so the next call tries again.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.network.api.ApiV4Service
import io.reactivex.Single
import ru.melrivel.app2.shared.mapper.education.toDataModel
import resume.EducationLevelRepository
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevelsFilter
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevelsRequest
import ru.melrivel.app2.components.network.service.requestAsSingle

internal class EducationLevelsRepositoryImpl(
    private val api: ApiV4Service
) : EducationLevelRepository {

    private var fullLevels: List<DataEducationLevel>? = null
    private var shortLevels: List<DataEducationLevel>? = null

    override fun getEducationLevels(isShort: Boolean): Single<List<DataEducationLevel>> {
        val savedLevels = if (isShort) shortLevels else fullLevels
        return if (savedLevels != null) {
            Single.just(savedLevels)
        } else {
            // The short variant asks only for base levels with a limit of 5; the full one asks for
            // up to 100, both from offset 0.
            val content = ApiV4EducationLevelsRequest(
                filter = ApiV4EducationLevelsFilter(isBase = isShort),
                limit = if (isShort) 5 else 100,
                offset = 0
            )
            // Entries with id 0 are dropped before mapping, and a missing educations list gives an
            // empty result.
            api.requestAsSingle(content, ApiV4Service::getEducationLevels)
                .map { baseResponse ->
                    baseResponse.educations.orEmpty()
                        .filter { it.id != 0 }
                        .map { it.toDataModel() }
                }
                .doOnSuccess {
                    if (isShort) shortLevels = it else fullLevels = it
                }
        }
    }

}
