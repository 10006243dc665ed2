package autoresponse

import repository.ResumeListRepository
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseEntryPoint

/**
 * Whether the autoresponse offer should be shown at [AutoresponseEntryPoint] for a resume: only a
 * resume of the user that does not have autoresponse switched on yet gets the offer.
 */
class CheckIsNeedOfferAutoresponseEntryPointUseCase(
    private val resumeListRepository: ResumeListRepository
) {
    suspend operator fun invoke(entryPoint: AutoresponseEntryPoint, resumeId: Int): Boolean {
        val resume = resumeListRepository.getResumeList().firstOrNull { it.id == resumeId }
            ?: return false
        return when (entryPoint) {
            AutoresponseEntryPoint.MANUAL_VACANCY_RESPONSE,
            AutoresponseEntryPoint.RESUME_PUBLICATION,
            AutoresponseEntryPoint.VACANCY_PHONES,
            AutoresponseEntryPoint.STORY_BANNER -> resume.isEnabledAutoresponse != true
        }
    }
}
