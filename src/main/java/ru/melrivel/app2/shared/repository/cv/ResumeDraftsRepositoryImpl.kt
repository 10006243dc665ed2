/*
 * Fetches the CV list through ResumeCvsApi, keeps only draft entries with a non-null id, turns
 * each into a Resume and caches the result in memory. Later calls serve that cache until
 * clearCache resets it, and removeResumeDraft edits only the cached list.
 */
package ru.melrivel.app2.shared.repository.cv

import app.network.api.ResumeCvsApi
import io.reactivex.Single
import repository.ResumeDraftsRepository
import ru.melrivel.app2.components.models.resume.Resume

class ResumeDraftsRepositoryImpl(
    private val api: ResumeCvsApi
) : ResumeDraftsRepository {

    /**
     * Null means not loaded yet; the list is mutable so removeResumeDraft can drop entries in
     * place.
     */
    private var drafts: MutableList<Resume>? = null

    override fun clearCache() {
        drafts = null
    }

    override fun removeResumeDraft(draftId: Int): Boolean {
        // Returns false when nothing is cached or no draft has that id.
        return drafts?.removeIf { it.id == draftId } ?: false
    }

    override fun getResumeDrafts(): Single<List<Resume>> {
        return if (drafts == null) {
            // A null response or null cvs becomes an empty list, which is still cached; a failed
            // request leaves the cache null, so the next call fetches again.
            api.fetchResumeCvsList()
                .map { it.response?.cvs.orEmpty() }
                .map { response ->
                    response.filter { it.isDraft }
                        .filter { it.id != null }
                        .map { cvInfo ->
                            Resume(
                                id = cvInfo.id,
                                published = cvInfo.cvShort.isPublishStatus,
                                position = cvInfo.cvShort.customPosition,
                                salaryFrom = cvInfo.cvShort.salary?.toInt()
                            )
                        }
                }
                .doOnSuccess { drafts = it.toMutableList() }
        } else
            // Drafts were already loaded, serve them from memory
            Single.fromCallable {
                drafts!!
            }
    }
}
