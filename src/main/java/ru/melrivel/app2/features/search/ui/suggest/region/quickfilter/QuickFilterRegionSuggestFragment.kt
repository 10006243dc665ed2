package ru.melrivel.app2.features.search.ui.suggest.region.quickfilter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import quickfilterargs.ActionToNextStep
import ru.melrivel.app2.features.search.ui.suggest.region.quickfilter.QuickFilterRegionSuggestFragmentArgs
import quickfilterviewmodel.QuickFilterRegionSuggestViewModel
import quickfilterviewmodel.QuickFilterRegionSuggestViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragment

class QuickFilterRegionSuggestFragment : RegionSuggestFragment() {

    private val navArgs by navArgs<QuickFilterRegionSuggestFragmentArgs>()

    override val viewModel: QuickFilterRegionSuggestViewModel by viewModel<QuickFilterRegionSuggestViewModelImpl> {
        parametersOf(navArgs.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first popBackStack that succeeds stops the chain, so vacancySearchFragment is tried
        // only when quickFilterFragment is absent.
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) {
            findNavController().run {
                // Navigate further only if neither screen is on the back stack
                if (
                    !popBackStack(R.id.quickFilterFragment, false) &&
                    !popBackStack(R.id.vacancySearchFragment, false)
                ) {
                    // Reached only when neither destination is on the back stack, so the flow
                    // moves forward instead of returning.
                    navigateWithSafeArgs(
                        ActionToNextStep(null)
                    )
                }
            }
        }
    }
}
