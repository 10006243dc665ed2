package resumedata

import storage.ResumeStorage

/**
 * Gives the resume edit screens the resume storage of the current flow (the resume id is read
 * from [storage]).
 */
class GetRequiredFieldsValidationUseCase(@JvmField val storage: ResumeStorage)
