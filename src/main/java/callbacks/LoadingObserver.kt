package callbacks

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections

/**
 * Main search screen: kind 0 shows the content's progress while it loads, any other kind opens
 * the region suggest with the typed query.
 */
class LoadingObserver(
    private val fragment: SearchFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.binding.pbContent.isVisible = value == true
            else -> fragment.findNavController()
                .safeNavigate(SearchFragmentDirections.globalActionToFilterRegionSuggest(value as String?))
        }
    }
}
