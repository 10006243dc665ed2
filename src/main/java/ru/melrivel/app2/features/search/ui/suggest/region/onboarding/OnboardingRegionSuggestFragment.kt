/*
 * Region suggest screen whose behaviour all comes from BaseRegionSuggestFragment; this subclass
 * only chooses which view model implementation backs it.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.onboarding

import ru.melrivel.app2.features.search.presentation.suggest.region.onboarding.OnboardingRegionSuggestFragmentViewModel
import ru.melrivel.app2.features.search.presentation.suggest.region.onboarding.OnboardingRegionSuggestFragmentViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.search.ui.suggest.region.base.BaseRegionSuggestFragment

class OnboardingRegionSuggestFragment : BaseRegionSuggestFragment<OnboardingRegionSuggestFragmentViewModel>() {

    /**
     * Koin creates the Impl lazily on first access, scoped to this fragment, and exposes it as the
     * interface the base class is generic over.
     */
    override val viewModel: OnboardingRegionSuggestFragmentViewModel by viewModel<OnboardingRegionSuggestFragmentViewModelImpl>()
}
