package resumes

import repository.ResumeListRepository
import ru.melrivel.app2.components.models.resume.Resume

/**
 * The user's resumes for the autoresponse screens, which pick the resume to enable autoresponse
 * on from them ([resumeSource]'s getResumes).
 */
class ResumeListProvider(repository: ResumeListRepository) {

    val resumeSource = Source(repository)

    class Source(private val repository: ResumeListRepository) {
        suspend fun getResumes(): List<Resume> = repository.getResumeList()
    }
}
