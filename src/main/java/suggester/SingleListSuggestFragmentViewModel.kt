package suggester

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * A suggest screen with one result list: the results for the current query, the loading flag
 * (noResultsState is true while a query is being searched) and whether a non-blank query found nothing.
 */
interface SingleListSuggestFragmentViewModel<R> : SuggestFragmentViewModel<R> {

    val suggestResultSource: LiveData<List<SuggestResult<R>>>

    val noResultsState: LiveData<Boolean>

    val resultEmptyMediator: LiveData<Boolean>
}
