/*
 * Backs a search-suggestion screen whose suggestions come from the suggest use case. Picking a
 * suggestion, submitting a typed search and clicking a list item all commit the query the same
 * way. Each records the query in recent queries, pushes it into the filter handler, refreshes the
 * main search screen and posts an update event. A null typed query skips recording and filtering
 * but still refreshes and posts.
 */
package app.search.suggest

import io.reactivex.Single
import androidx.lifecycle.MutableLiveData
import ru.melrivel.app2.shared.usecase.search.UpdateMainSearchScreenUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl
import app.queryfilter.RecentQueriesStore
import ru.melrivel.app2.shared.handlers.filter.FilterHandler

class SearchSuggestViewModelImpl(
    initialQuery: String?,
    private val suggestUseCase: GetSearchSuggestUseCase,
    private val recentQueriesStore: RecentQueriesStore,
    private val searchRefresher: UpdateMainSearchScreenUseCase,
    private val filterHandler: FilterHandler
) : BaseSingleListSuggestFragmentViewModelImpl<String>(),
    SearchSuggestViewModel {

    /**
     * A null constructor argument becomes an empty string, so the screen always starts with a
     * non-null query.
     */
    override val initialQuery: String = initialQuery ?: ""

    private val updateLiveData = MutableLiveData<Unit>()

    override fun searchItems(query: String): Single<List<String>> = suggestUseCase(query)
    override fun getUpdateLiveData(): MutableLiveData<Unit> = updateLiveData

    override fun onSuggestionSelected(suggestion: String) {
        if (suggestion != null) {
            recentQueriesStore.updateFilter(suggestion, true)
            handOnQuery(suggestion)
        }
        searchRefresher()
        // postValue can be called from any thread. The observer learns only that a commit
        // happened, not which query was committed.
        updateLiveData.postValue(Unit)
    }

    override fun onSearch(query: String?) {
        if (query != null) {
            recentQueriesStore.updateFilter(query, true)
            handOnQuery(query)
        }
        searchRefresher()
        updateLiveData.postValue(Unit)
    }

    override fun onItemClick(data: String) {
        recentQueriesStore.updateFilter(data, true)
        handOnQuery(data)
        searchRefresher()
        updateLiveData.postValue(Unit)
    }

    /**
     * The applied filter (the refreshed search screen reads it) holds the query above; the results
     * list that opens next searches by the legacy filter, which gets it here.
     */
    private fun handOnQuery(query: String) {
        filterHandler.onVacancyNameChanged(query)
        filterHandler.applyFilter()
    }
}
