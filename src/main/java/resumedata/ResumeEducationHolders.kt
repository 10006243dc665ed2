package resumedata

import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import storage.ResumeStorage

/**
 * The resume data of the current flow that the education list reads: the educations and the
 * attached diplomas from [repository].
 */
class EducationsHolder(@JvmField val repository: ResumeDataRepository)

class DiplomasHolder(@JvmField val repository: ResumeDataRepository)

/**
 * The resume being edited (its id for the screen's analytics) from [provider].
 */
class ErrorHandlerHolder(@JvmField val provider: ResumeStorage)
