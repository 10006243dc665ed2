package observers

import androidx.lifecycle.Observer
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
    }
}
