package callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections

/**
 * Main search screen: kind 0 opens the quick filter's region suggest, any other kind shows the
 * search query in the search field.
 */
class QueryObserver(
    private val fragment: SearchFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.findNavController()
                .safeNavigate(SearchFragmentDirections.globalActionToQuickFilterRegionSuggest())
            else -> fragment.binding.etSearchNewMain.text = value as String?
        }
    }
}
