/*
 * Second region suggest screen built the same way, differing from the first only in the view model
 * type plugged into BaseRegionSuggestFragment.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.onboarding

import ru.melrivel.app2.features.search.presentation.suggest.region.onboarding.OnboardingV2RegionSuggestFragmentViewModel
import ru.melrivel.app2.features.search.presentation.suggest.region.onboarding.OnboardingV2RegionSuggestFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.search.ui.suggest.region.base.BaseRegionSuggestFragment

class OnboardingV2RegionSuggestFragment : BaseRegionSuggestFragment<OnboardingV2RegionSuggestFragmentViewModel>() {

    /**
     * Koin resolves the V2 Impl lazily for this fragment and hands it to the base class through
     * the interface type.
     */
    override val viewModel: OnboardingV2RegionSuggestFragmentViewModel by viewModel<OnboardingV2RegionSuggestFragmentViewModelImpl>()
}
