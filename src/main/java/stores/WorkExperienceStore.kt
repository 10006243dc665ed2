package stores

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Gives the resume's work-experience list screen the resume data it observes (its experiences).
 */
class WorkExperienceStore(@JvmField val dependency: ResumeDataRepository)
