package callbacks

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.features.search.ui.items.ResponseProgressItem
import ru.melrivel.app2.features.search.ui.main.SearchFragment
import ru.melrivel.app2.features.search.ui.main.SearchFragmentDirections

/**
 * Main search screen: kind 0 opens the search results under the given search id, any other kind
 * shows the user's response count as a progress story until it reaches the item's maximum.
 */
class ToggleObserver(
    private val fragment: SearchFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.findNavController()
                .safeNavigate(SearchFragmentDirections.actionSearchResultList(value as String?))
            else -> with(fragment) {
                val item = ResponseProgressItem(value as Int, ::onResponseProgressClick) { viewModel.onStoryShow(it, null) }
                vacancySection.update(listOfNotNull(item.takeIf { value < it.maxProgress }))
            }
        }
    }
}
