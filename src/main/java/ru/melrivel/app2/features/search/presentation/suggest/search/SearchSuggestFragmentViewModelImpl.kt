/*
 * View model for the search-text suggestions screen. It asks the suggest use case for up to 20
 * matches for each query. When the user either confirms typed text or taps a suggestion, it stores
 * that text as the query filter, applies the filter and fires a one-shot event that navigates to
 * the results.
 */
package ru.melrivel.app2.features.search.presentation.suggest.search

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase

private const val SEARCH_SUGGEST_LIMIT = 20

class SearchSuggestFragmentViewModelImpl(
    initialSuggestText: String?,
    private val getSearchSuggestUseCase: GetSearchSuggestUseCase,
    private val updateQueryFilterUseCase: UpdateQueryFilterUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase
) : BaseSingleListSuggestFragmentViewModelImpl<String>(),
    SearchSuggestFragmentViewModel {

    override val initialSuggestText = initialSuggestText ?: ""

    override val navigateToSearchResult = SingleLiveEvent<Unit>()

    override fun onDoneClick(query: String?) {
        applySearchQuery(query)
    }

    override fun onSuggestItemClick(data: String) {
        applySearchQuery(data)
    }

    override fun suggestRequest(query: String): Single<List<String>> {
        return getSearchSuggestUseCase(query, SEARCH_SUGGEST_LIMIT)
    }

    /**
     * A null query skips only the filter update. The filter is still applied and navigation still
     * fires, so whatever query was stored before stays in effect.
     */
    private fun applySearchQuery(query: String?) {
        if (query != null) {
            updateQueryFilterUseCase(query)
        }
        applyFilterUseCase.invoke()
        navigateToSearchResult.postValue(Unit)
    }
}
