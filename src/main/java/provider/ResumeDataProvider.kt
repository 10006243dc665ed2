package provider

import storage.ResumeStorage

/**
 * Gives the resume edit screens the resume data of the current flow (e.g. the fields the
 * autoresponse still misses) from [repository].
 */
class ResumeDataProvider(@JvmField val repository: ResumeStorage)
