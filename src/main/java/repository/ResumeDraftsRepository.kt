/*
 * Contract for listing resume drafts, deleting one by id with a boolean result, and a clearCache
 * call.
 */
package repository

import io.reactivex.Single
import ru.melrivel.app2.components.models.resume.Resume

/**
 * Resume drafts. ru.melrivel.app2.shared.repository.cv.ResumeDraftsRepositoryImpl is the
 * implementation.
 */
interface ResumeDraftsRepository {

    fun clearCache()

    fun removeResumeDraft(draftId: Int): Boolean

    fun getResumeDrafts(): Single<List<Resume>>
}
