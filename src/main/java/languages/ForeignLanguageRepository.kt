package languages

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's foreign languages to the additional-info screen.
 */
class ForeignLanguageRepository(@JvmField val dependency: ResumeDataRepository)
