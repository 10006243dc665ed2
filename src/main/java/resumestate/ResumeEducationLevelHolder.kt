package resumestate

import storage.ResumeStorage

/**
 * The education level of the resume being edited, read from [repository].
 */
class ResumeEducationLevelHolder(@JvmField val repository: ResumeStorage)
