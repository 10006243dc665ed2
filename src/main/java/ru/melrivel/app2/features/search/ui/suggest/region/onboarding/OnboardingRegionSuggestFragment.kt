package ru.melrivel.app2.features.search.ui.suggest.region.onboarding

import onboardingsuggest.OnboardingRegionSuggestViewModel
import onboardingsuggest.OnboardingRegionSuggestViewModelImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.region.search2.RegionSuggestViewModel
import ru.melrivel.app2.shared.suggester.ui.region.BaseRegionSuggestFragment

class OnboardingRegionSuggestFragment : BaseRegionSuggestFragment() {

    /**
     * Koin resolves the Impl class but the property is typed by its interface.
     */
    private val viewModel: OnboardingRegionSuggestViewModel by viewModel<OnboardingRegionSuggestViewModelImpl>()

    /**
     * Hands the base fragment this onboarding view model as its region suggest view model.
     */
    override fun getViewModel(): RegionSuggestViewModel = viewModel
}
