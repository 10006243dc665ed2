/*
 * Shows region suggestions for the filter flow. It builds its view model from the navigation
 * query, the hosting activity and the fragment itself, then reacts to two view model signals.
 * navigateBack closes the screen, and isLoading switches between the progress indicator and the
 * result list. Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
 * destroyed and registered again, without duplicates, when it is recreated.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.melrivel.app2.features.search.ui.suggest.region.filter.FilterRegionSuggestFragmentArgs
import ru.melrivel.app2.features.search.presentation.suggest.region.filter.FilterRegionSuggestFragmentViewModel
import provider.ActivityProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.search.presentation.suggest.region.filter.FilterRegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.suggest.region.base.BaseRegionSuggestFragment

class FilterRegionSuggestFragment : BaseRegionSuggestFragment<FilterRegionSuggestFragmentViewModel>() {

    private val navArgs by navArgs<FilterRegionSuggestFragmentArgs>()

    /**
     * navArgs.query is read inside the lambda, so the arguments are resolved only when the view
     * model is first created.
     */
    override val viewModel: FilterRegionSuggestFragmentViewModel by viewModel<FilterRegionSuggestFragmentViewModelImpl> {
        // A null query becomes an empty string. The hosting activity must implement
        // ActivityProvider, or the cast throws ClassCastException when the view model is first
        // created.
        parametersOf(
            navArgs.query.orEmpty(),
            requireActivity() as ActivityProvider,
            this@FilterRegionSuggestFragment
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navigateUp pops this screen off the back stack, so the user returns to the screen that
        // opened it.
        viewModel.navigateBack.observe(viewLifecycleOwner, {
            //Возвращаемся в предыдущий фрагмент
            findNavController().navigateUp()
        })

        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            binding.apply {
                // Exactly one view is shown at a time: while loading, the progress indicator is
                // visible and the list is hidden, and the reverse once loading is false.
                progress.isVisible = isLoading
                rvSuggestResult.isVisible = !isLoading
            }
        })
    }
}
