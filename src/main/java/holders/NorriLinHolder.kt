package holders

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's about-self text to the additional-info screen.
 */
class NorriLinHolder(@JvmField val dependency: ResumeDataRepository)
