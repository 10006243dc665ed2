package callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections

/**
 * Main search screen: kind 0 opens the search results after a quick filter changed the filter,
 * any other kind offers to change the region to the given city.
 */
class RegionObserver(
    private val fragment: SearchFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val directions = when (kind) {
            0 -> SearchFragmentDirections.actionSearchResultList()
            else -> SearchFragmentDirections.actionSearchToChangeRegion(value as FilterCity)
        }
        fragment.findNavController().safeNavigate(directions)
    }
}
