package callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections

/**
 * Main search screen: kind 0 opens the radius screen from the quick filter, any other kind opens
 * the query suggest with the current query.
 */
class SuggestObserver(
    private val fragment: SearchFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val directions = when (kind) {
            0 -> SearchFragmentDirections.globalActionToRadius(isQuickFilter = true)
            else -> SearchFragmentDirections.actionSearchToSearchSuggest(value as String?)
        }
        fragment.findNavController().safeNavigate(directions)
    }
}
