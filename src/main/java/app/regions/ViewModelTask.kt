/*
 * Produces the result of one of two view-model operations, chosen by kind and returned untyped.
 * Kind 0 builds a Completable that saves a selected work-region set for the resume. When all
 * regions are chosen, that is a single set-all request. Otherwise it merges an add call for newly
 * selected regions with a delete call for dropped ones, both found by comparing against the view
 * model's workRegions. Any other kind asks the responds data source to count responses for the
 * view model's resume and a status derived from a tab. The roles of viewModel and argument depend
 * on kind, and the casts fail when they do not match.
 */
package app.regions

import java.util.concurrent.Callable
import mappers.toApiV4Region
import operators.CompletableResult
import io.reactivex.Completable
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4DeleteWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.resume.workregions.ApiV4SetWorkRegionsRequest
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.features.resume.create.presentation.position.ResumePositionViewModelImpl
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragmentViewModelImpl
import ru.melrivel.app2.ui.screen.responds.fragment.ResponseTab

class ViewModelTask(
    val kind: Int,
    val viewModel: Any?,
    val argument: Any?
) : Callable<Any?> {

    override fun call(): Any? {
        // Every kind other than 0, negative values included, falls to the responses branch.
        return when (kind) {
            0 -> {
                // For this kind viewModel carries the selected WorkRegions and argument the view model.
                val impl = argument as ResumePositionViewModelImpl
                val regions = viewModel as WorkRegions?
                val completable: Completable
                if (regions != null) {
                    val dependencies = impl.dependencies
                    // Comparing with true makes a null flag count as false, so it goes on to the
                    // per-region difference.
                    if (regions.isAllRegions == true) {
                        // A missing resume id is sent as 0 instead of stopping the request; the
                        // same holds in both branches below.
                        val resumeId = dependencies.storage.getResumeId() ?: 0
                        val request = ApiV4SetWorkRegionsRequest(resumeId, ApiV4WorkRegions(true, null))
                        completable = impl.vacancyRepository.api.setAllRegions(request)
                    } else {
                        // A null list is treated as empty, so every saved region ends up in
                        // removed and nothing is added.
                        val regionsList = regions.regions ?: emptyList()
                        // Regions selected now but not saved yet
                        val added = regionsList.filter { it !in impl.workRegions }
                        // An empty difference uses a completed placeholder instead of a call, so
                        // merge always receives two sources.
                        val addCompletable = if (added.isNotEmpty()) {
                            val resumeId = dependencies.storage.getResumeId() ?: 0
                            impl.regionsRepository.addWorkRegions(resumeId, added)
                        } else {
                            CompletableResult.COMPLETE
                        }
                        // Saved regions that are no longer selected
                        val removed = impl.workRegions.filter { it !in regionsList }
                        val removeCompletable = if (removed.isNotEmpty()) {
                            val resumeId = dependencies.storage.getResumeId() ?: 0
                            // Removed regions are converted to the API model before deletion,
                            // while added ones go to the repository unconverted.
                            val request = ApiV4DeleteWorkRegionsRequest(resumeId, removed.map { toApiV4Region(it) })
                            impl.dictionaryRepository.api.deleteWorkRegions(request)
                        } else {
                            CompletableResult.COMPLETE
                        }
                        // With saved [A, B] and selected [B, C], C is added and A deleted. The
                        // merged Completable completes after both parts complete and fails if
                        // either one fails.
                        completable = Completable.merge(addCompletable, removeCompletable)
                    }
                } else {
                    // With no selection at all, an already completed result is returned and no
                    // request is built.
                    completable = CompletableResult.COMPLETE
                }
                completable
            }
            else -> {
                // Here the roles are the other way round: viewModel is the responds view model and
                // argument is the tab.
                val impl = viewModel as RespondsFragmentViewModelImpl
                val tab = argument as ResponseTab
                val resumeId = impl.resumeId
                // The tab is converted to the API status that the count query filters by.
                val status = RespondsFragmentViewModelImpl.toApiStatus(tab)
                impl.respondsDataSource.asset.countResponses(resumeId, status)
            }
        }
    }
}
