package usecase

import storage.ResumeStorage

/**
 * Gives the resume edit screens the storage of the resume being edited (its id is read from
 * [repository]).
 */
class GetCurrentResumeUseCase(@JvmField val repository: ResumeStorage)
