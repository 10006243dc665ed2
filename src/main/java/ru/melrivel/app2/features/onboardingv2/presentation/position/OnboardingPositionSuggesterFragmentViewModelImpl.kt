/*
 * Backs the onboarding position suggester: it prefills the input from the stored onboarding
 * position, and whether the user confirms free text or picks a suggestion, it saves that value and
 * navigates up. Suggestions come from the inherited position-suggest view model, which is built
 * with the region-filtered profession scenario.
 */
package ru.melrivel.app2.features.onboardingv2.presentation.position

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SetOnboardingPositionUseCase
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingPositionUseCase
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModelImpl

class OnboardingPositionSuggesterFragmentViewModelImpl(
    getProfessionSuggest: GetProfessionSuggestByFilterRegionScenario,
    private val setOnboardingPositionData: SetOnboardingPositionUseCase,
    private val onboardingCoordinator: OnBoardingV2FeatureCoordinator,
    subscribeOnboardingPositionUseCase: SubscribeOnboardingPositionUseCase
) : PositionSuggestFragmentViewModelImpl(getProfessionSuggest),
    OnboardingPositionSuggesterFragmentViewModel {

    /**
     * Read once at construction: the current content of the stored value, or an empty string when
     * there is no value or it holds nothing.
     */
    override val initialSuggestText = subscribeOnboardingPositionUseCase()
        .value?.orElse("") ?: ""

    override fun onDoneClick(text: String?) {
        setOnboardingPositionData(text)
        onboardingCoordinator.navigateUp()
    }

    override fun onSuggestItemClick(suggest: DataProfessionSuggest) {
        setOnboardingPositionData(suggest.name)
        onboardingCoordinator.navigateUp()
    }
}
