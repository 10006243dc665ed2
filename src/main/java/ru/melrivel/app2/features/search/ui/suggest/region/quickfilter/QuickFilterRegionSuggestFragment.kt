/*
 * Shows region suggestions for the quick-filter flow, with a view model built only from the
 * navigation query. When the view model emits navigateToFilter, the screen first tries to return
 * to an earlier screen on the back stack. It tries the quick-filter screen first, then the vacancy
 * search screen. It moves forward to the search result screen only when neither is found.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.quickfilter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.search.ui.suggest.region.quickfilter.QuickFilterRegionSuggestFragmentDirections.ActionRegionSuggestToSearchResult
import ru.melrivel.app2.features.search.ui.suggest.region.quickfilter.QuickFilterRegionSuggestFragmentArgs
import ru.melrivel.app2.features.search.presentation.suggest.region.quickfilter.QuickFilterRegionSuggestFragmentViewModel
import ru.melrivel.app2.features.search.presentation.suggest.region.quickfilter.QuickFilterRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.suggest.region.base.BaseRegionSuggestFragment

class QuickFilterRegionSuggestFragment : BaseRegionSuggestFragment<QuickFilterRegionSuggestFragmentViewModel>() {

    private val navArgs by navArgs<QuickFilterRegionSuggestFragmentArgs>()

    override val viewModel: QuickFilterRegionSuggestFragmentViewModel by viewModel<QuickFilterRegionSuggestFragmentViewModelImpl> {
        // A missing query is passed as an empty string, so the view model always gets a non-null
        // value.
        parametersOf(navArgs.query.orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.navigateToFilter.observe(viewLifecycleOwner) {
            // popBackStack(id, false) pops down to that destination, keeps it, and returns true if
            // it was on the stack. Because && short-circuits, the second pop runs only when the
            // first fails. Example: with a stack of vacancy search, quick filter and this screen,
            // the first pop succeeds and nothing else runs.
            findNavController().run {
                // Navigate further only if neither screen is on the back stack
                if (
                    !popBackStack(R.id.quickFilterFragment, false) &&
                    !popBackStack(R.id.vacancySearchFragment, false)
                ) {
                    // Reached only when both pops returned false, meaning neither screen is on the
                    // back stack. Null is passed as the action's only argument.
                    safeNavigate(
                        ActionRegionSuggestToSearchResult(null)
                    )
                }
            }
        }
    }
}
