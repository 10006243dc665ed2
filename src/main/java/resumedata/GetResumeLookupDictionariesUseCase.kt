package resumedata

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

/**
 * Gives the resume skills screen the resume draft it edits; the skills already chosen are read
 * from [repository].
 */
class GetResumeLookupDictionariesUseCase(@JvmField val repository: ResumeDataRepository)
