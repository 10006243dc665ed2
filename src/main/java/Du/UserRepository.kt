package Du

import repository.ResumeListRepository
import ru.melrivel.app2.components.models.resume.Resume

/**
 * What the wizard loads of the signed-in user besides the profile: the user's resumes.
 */
class UserRepository(
    val source: UserResumesSource
)

class UserResumesSource(
    private val resumeListRepository: ResumeListRepository
) {
    /** The user's resumes, as the resume list has them (loaded when not cached). */
    suspend fun loadUser(): List<Resume> = resumeListRepository.getResumeList()
}
