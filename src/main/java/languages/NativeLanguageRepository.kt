package languages

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Hands the resume draft's native language to the additional-info screen.
 */
class NativeLanguageRepository(@JvmField val dependency: ResumeDataRepository)
