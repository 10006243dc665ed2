package resumes

import repository.ResumeListRepository

/**
 * Reloads the cached resume list, so that the next GetResumeListUseCase call sees the server's
 * current state (a resume just created or published).
 */
class UpdateResumeListUseCase(
    private val repository: ResumeListRepository
) {
    suspend operator fun invoke() {
        repository.refresh()
    }
}
