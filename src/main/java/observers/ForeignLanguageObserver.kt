package observers

import androidx.lifecycle.Observer
import ru.melrivel.app2.domain.enums.NavType
import ru.melrivel.app2.features.search.presentation.main.SearchFragmentViewModelImpl

/**
 * Forwards the shared navigation events (observed forever while the main search view model lives)
 * to the view model's own navEventData.
 */
class ForeignLanguageObserver(
    private val viewModel: SearchFragmentViewModelImpl
) : Observer<Int> {

    override fun onChanged(value: Int) {
        viewModel.navEventData.postValue(value)
        // The filter opened from this page (ContentObserver) shows its vacancies in the results, as "find" opens them;
        // the event is spent (SKIP), so a main page made later does not open them again
        if (value == NavType.SEARCH_RESULT) viewModel.navHandler.navEvent(NavType.SKIP).also { viewModel.onFindClick() }
    }
}
