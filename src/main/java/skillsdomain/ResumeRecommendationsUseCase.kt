package skillsdomain

/**
 * Gives the resume skills screen the recommended skills of the resume through [repository].
 */
class ResumeRecommendationsUseCase(@JvmField val repository: RecommendedSkillsRepository)
