package repositories

import repository.ResumeListRepository

/**
 * Told when the autoresponse success sheet closes: the cached resume list is dropped, so the
 * screens that list the resumes load them again with their autoresponse turned on.
 */
class UnusedRepository(private val repository: ResumeListRepository) {

    fun onDialogDismissed() = repository.clear()
}
