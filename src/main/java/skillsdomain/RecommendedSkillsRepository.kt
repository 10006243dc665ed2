package skillsdomain

import ru.melrivel.app2.components.models.professional.skills.SkillsRecomendationResult

/**
 * Skills recommended for a resume. ru.melrivel.app2.shared.resume.data.repository.
 * RecommendedSkillsRepositoryImpl is the implementation.
 */
interface RecommendedSkillsRepository {
    suspend fun getRecommendationSkillsByResume(resumeId: Int): SkillsRecomendationResult
}
