package filtersuggest

import app.queryfilter.RecentQueriesStore
import io.reactivex.Single
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

/**
 * The filter's query suggest: the search suggestions for the typed text; a chosen query goes to the
 * filter being edited (the filter screen applies it with the rest), then the screen closes.
 */
class FilterQuerySuggestViewModelImpl(
    initialQuery: String?,
    private val suggestUseCase: GetSearchSuggestUseCase,
    private val queryFilter: RecentQueriesStore
) : FilterQuerySuggestViewModel() {

    override val initialQuery: String = initialQuery ?: ""

    override val closeEvent = SingleLiveEvent<Unit>()

    override fun searchItems(query: String): Single<List<String>> = suggestUseCase(query)

    override fun onUserInput(query: String) {
        queryFilter.updateFilter(query, false)
        closeEvent.value = Unit
    }
}
