/*
 * Search filter screen built on BaseFilterFragment with a search-specific plural title. When
 * resultListEvent fires, it returns to a vacancy list already in the back stack, or opens a new
 * result list if none is found.
 */
package ru.melrivel.app2.features.search.ui.filter

import androidx.navigation.fragment.findNavController
import app.nav.args.ActionFilterToSearchResultListArgs
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.FilterFragmentViewModelImpl

class FilterFragment : BaseFilterFragment() {

    override val viewModel: FilterFragmentViewModelImpl by viewModel()

    override fun getFilterTitle(selectedFilters: Int): String {
        return resources.getQuantityString(
            R.plurals.card_search_filter_list_title_format,
            selectedFilters,
            selectedFilters
        )
    }

    override fun initObservers() {
        super.initObservers()
        // popBackStack with inclusive false keeps the target destination on top and returns false
        // when that destination is not in the back stack. So the list fragment is tried first,
        // then the pre-list fragment.
        viewModel.resultListEvent.observe(viewLifecycleOwner) {
            val navController = findNavController()
            // Go back to a vacancy list already in the back stack, otherwise open a new one
            if (!navController.popBackStack(R.id.vacancyListFragment, false) &&
                !navController.popBackStack(R.id.vacancyListPreFragment, false)
            ) {
                // Runs only when neither destination was in the back stack, so a new result list
                // is opened through the filter action.
                navController.safeNavigate(ActionFilterToSearchResultListArgs(null))
            }
        }
    }
}
