package suggester

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * A suggest screen's view model: the query text the view shows and the query changes it reports.
 */
interface SuggestFragmentViewModel<R> : BaseViewModel {

    val suggestTextLiveData: LiveData<String>

    /**
     * True when the text changed and a new search was started.
     */
    fun onQueryChanged(query: String?): Boolean

    fun onSuggestionSelected(query: String)

    fun onSearchCleared()
}
