package ru.melrivel.app2.features.search.ui.suggest.region.onboarding

import onboardingsuggest.OnboardingV2RegionSuggestViewModel
import onboardingsuggest.OnboardingV2RegionSuggestViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.region.search2.RegionSuggestViewModel
import ru.melrivel.app2.shared.suggester.ui.region.BaseRegionSuggestFragment

class OnboardingV2RegionSuggestFragment : BaseRegionSuggestFragment() {

    /**
     * Same wiring as the first onboarding fragment, resolved to the V2 view model.
     */
    private val viewModel: OnboardingV2RegionSuggestViewModel by viewModel<OnboardingV2RegionSuggestViewModelImpl>()

    /**
     * The base fragment sees only the RegionSuggestViewModel interface.
     */
    override fun getViewModel(): RegionSuggestViewModel = viewModel
}
