package filtersuggest

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModelImpl

/**
 * The search filter's query suggest (FilterQuerySuggestFragment, which asks Koin for this view model
 * type): suggestions for the typed text; the typed or picked query is handed to [onUserInput], after
 * which [closeEvent] closes the screen.
 */
abstract class FilterQuerySuggestViewModel : BaseSingleListSuggestFragmentViewModelImpl<String>() {

    abstract val closeEvent: LiveData<Unit>

    abstract fun onUserInput(query: String)
}
