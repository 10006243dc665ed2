package source.holders

import repository.ResumeListRepository

/**
 * Refreshes the user's resume list after a resume changed (an imported resume, a deleted
 * response …), so that the lists and the autoresponse settings built on it see the change;
 * [await] returns when the refresh is done.
 */
class AutoresponseNotifier(
    private val repository: ResumeListRepository
) {

    suspend fun await() {
        repository.refresh()
    }
}
