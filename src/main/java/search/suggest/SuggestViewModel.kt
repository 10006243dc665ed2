/*
 * Search-query view model built on SuggestListViewModel. Suggestions come from
 * GetSearchSuggestUseCase. A submitted query is saved to RecentQueriesStore, and resultEvent then
 * fires once to signal observers.
 */
package search.suggest

import app.queryfilter.RecentQueriesStore
import app.suggester.base.SuggestListViewModel
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSearchSuggestUseCase
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent

class SuggestViewModel(
    initialText: String?,
    private val suggestUseCase: GetSearchSuggestUseCase,
    private val router: RecentQueriesStore,
) : app.suggester.base.SuggestListViewModel() {
    val resultEvent = SingleLiveEvent<Unit>()

    /**
     * A null starting text becomes an empty string.
     */
    override val initialText = initialText ?: ""

    /**
     * Only the query is trimmed, and case is ignored: "  Java " matches the result "java", but the
     * result " java" would not. A non-String resultData makes the cast throw.
     */
    override fun matchesResult(resultData: Any?, query: String): Boolean {
        return (resultData as String).equals(query.trim(), ignoreCase = true)
    }

    /**
     * Асинхронное формирование подсказок для автокомплита
     */
    override fun loadSuggestions(query: String) = suggestUseCase.suggest(query)

    override fun onSubmit(query: String?) {
        submitQuery(query)
    }

    /**
     * A null query skips saving but still fires resultEvent. A non-null query is saved with false
     * as the second argument.
     */
    fun submitQuery(query: String?) {
        if (query != null) {
            router.saveQuery(query, false)
        }

        resultEvent.value = Unit
    }
}
