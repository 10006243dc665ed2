package repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume

/**
 * The resume of the current edit flow, handed to the screens by app.repositories.ResumeRepositoryHolder.
 */
interface Repository {
    fun getResume(): Single<Resume>
}
