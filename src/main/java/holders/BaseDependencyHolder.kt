package holders

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's id (for the screen's analytics) to the general-info screen.
 */
class BaseDependencyHolder(@JvmField val dependency: ResumeDataRepository)
