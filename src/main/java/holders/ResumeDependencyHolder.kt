package holders

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume's data (its current settings, its id) to the resume settings screen.
 */
class ResumeDependencyHolder(@JvmField val dependency: ResumeDataRepository)
