/*
 * Pages recommended vacancies from the repository's paging source, logs a page-view event when the
 * first item passes through, and publishes vacancy clicks as events. The pager's factory keeps
 * each new source it creates, so refresh() can invalidate it. The pager then asks the factory for
 * a fresh source and reloads from the first page. The ids arrive as strings and are parsed to Int;
 * a value that isn't a number becomes null.
 */
package ru.melrivel.app2.features.recommendations.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import androidx.paging.rxjava2.flowable
import recommendations.RecommendationsRepository
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import app.listing.VacancyRecommendation as RecommendationVacancyPageMetadata
import ru.melrivel.app2.shared.pagination.data.datasource.VacancyRecommendationsPagingSource

class VacancyRecommendationsFragmentViewModelImpl(
    private val query: String?,
    private val firstId: String?,
    private val secondId: String?,
    private val repository: RecommendationsRepository
) : BaseViewModelImpl() {

    /** The paging source of the list shown now; refresh() invalidates it. */
    private var pagingSource: VacancyRecommendationsPagingSource? = null

    /**
     * Pages hold ten items and have no placeholders. cachedIn keeps loaded pages in
     * viewModelScope, so an observer that comes back after a configuration change gets them
     * without a reload.
     */
    val recommendations: LiveData<PagingData<RecommendationVacancyPageMetadata>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                repository.dataSource.getVacancyPagingSource(
                    firstId?.toIntOrNull(),
                    secondId?.toIntOrNull(),
                    query
                ).also { pagingSource = it }
            }
        ).flowable
            .map {
                it.map { item ->
                    val vacancy = item as RecommendationVacancyPageMetadata
                    // Report the page view once, for the first item of the list
                    if (vacancy.position == 0) {
                        // This map runs before cachedIn, so cached pages replayed to a new
                        // observer are not logged again. A refresh that reloads the first page
                        // logs once more.
                        analyticsTracker.logEvent(
                            "RECOMMENDATIONS_VACANCY-LIST",
                            "RECOMMENDATION-LIST_SHOW_PAGE",
                            mapOf("recommendation_id" to vacancy.recommendationId)
                        )
                    }
                    vacancy
                }
            }
            .cachedIn(viewModelScope)
            .toLiveData()

    /**
     * Set on click with the vacancy id first and the recommendation id second.
     */
    val vacancyEvent = SingleLiveEvent<Pair<Int, String>>()

    /** Opens the clicked vacancy; the recommendation id goes with it as its log code. */
    fun onVacancyClick(recommendation: RecommendationVacancyPageMetadata) {
        // A recommendation with no vacancy is ignored and sends no event.
        val vacancy = recommendation.vacancy ?: return
        vacancyEvent.value = Pair(vacancy.id, recommendation.recommendationId)
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        // This does nothing until the pager has created its first source, because pagingSource is
        // still null then.
        pagingSource?.invalidate()
    }

}
