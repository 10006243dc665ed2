package resumes

import repository.ResumeListRepository
import ru.melrivel.app2.components.models.resume.Resume

/**
 * The user's resumes, from the list repository's cache while it is fresh, otherwise loaded anew.
 */
class GetResumeListUseCase(
    private val repository: ResumeListRepository
) {
    suspend operator fun invoke(): List<Resume> = repository.getResumeList()
}
