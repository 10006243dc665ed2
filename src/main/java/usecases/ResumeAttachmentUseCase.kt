package usecases

import ru.melrivel.app2.features.resume.create.domain.repository.ProfessionalSkillsRepository

/**
 * Gives the skills suggester the skills repository; a skill the suggest list lacks is created
 * through [repository].
 */
class ResumeAttachmentUseCase(@JvmField val repository: ProfessionalSkillsRepository)
