/*
 * Fetches the skills recommended for one resume in a single suspending call, maps the API skills
 * to data models and returns them together with the response's request id.
 */
package ru.melrivel.app2.shared.resume.data.repository

import app.network.api.ApiV4Service
import ru.melrivel.app2.shared.mapper.resume.toDataModel
import skillsdomain.RecommendedSkillsRepository
import ru.melrivel.app2.components.models.professional.skills.SkillsRecomendationResult
import ru.melrivel.app2.components.network.apimodel.v4.recommendation.skills.ApiV4RecommendationSkillsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest

internal class RecommendedSkillsRepositoryImpl(
    private val api: ApiV4Service,
) : RecommendedSkillsRepository {
    override suspend fun getRecommendationSkillsByResume(resumeId: Int): SkillsRecomendationResult {
        // The request always asks for a limit of 20, and callers cannot change it.
        val request = ApiV4BaseRequest(
            ApiV4RecommendationSkillsRequest(
                resumeId = resumeId,
                limit = 20
            )
        )
        // Nothing here catches errors from getRecommendedSkills, so they reach the caller of this
        // suspend function.
        val response = api.getRecommendedSkills(request).response
        // skills that cannot be mapped are left out
        val skills = response.skills.mapNotNull { apiSkill ->
            apiSkill.toDataModel()
        }
        val requestId = response.requestId
        // The mapped skills are copied into a new ArrayList for the result.
        return SkillsRecomendationResult(
            requestId,
            ArrayList(skills)
        )
    }
}
