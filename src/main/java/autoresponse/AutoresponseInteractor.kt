package autoresponse

import storage.ResumeStorage

/**
 * The resume draft's autoresponse requirements, as the general-info screen reads them: [repository] is
 * the resume data scope's storage, whose required-fields state the items observe as well.
 */
class AutoresponseInteractor(@JvmField val repository: ResumeStorage)
