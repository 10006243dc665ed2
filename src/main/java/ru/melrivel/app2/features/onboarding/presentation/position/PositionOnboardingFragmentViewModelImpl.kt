package ru.melrivel.app2.features.onboarding.presentation.position

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator
import ru.melrivel.app2.features.onboardingv2.presentation.position.PositionOnboardingFragmentViewModel
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase
import ru.melrivel.app2.features.onboarding.presentation.base.BaseOnboardingFragmentViewModelImpl
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingPositionUseCase

class PositionOnboardingFragmentViewModelImpl(
    subscribeOnboardingPositionUseCase: SubscribeOnboardingPositionUseCase,
    onBoardingFeatureCoordinator: OnboardingFeatureCoordinator,
    private val updateQueryFilterUseCase: UpdateQueryFilterUseCase
) : BaseOnboardingFragmentViewModelImpl(onBoardingFeatureCoordinator),
    PositionOnboardingFragmentViewModel {

    private val coordinator = onBoardingFeatureCoordinator

    /**
     * Screen name and show-page event are the values the base analytics report for this step.
     */
    override val screenName: String = "onboarding-position"
    override val showPageEvent: String = "ONBOARDING-POSITION_SHOW_PAGE"

    // Unwraps the optional position; an empty optional becomes null
    override val position: LiveData<String> =
        Transformations.map(subscribeOnboardingPositionUseCase.repository.getPosition()) { optionalPosition ->
            optionalPosition.orElse(null)
        }

    override fun submit() {
        // A missing position leaves the query filter untouched, but analytics and navigation below
        // still run.
        position.value?.let { updateQueryFilterUseCase(true, it) }

        analytics.logEvent(
            screenName,
            "ONBOARDING-POSITION_CLICK_SUBMIT",
            mapOf("position" to (position.value ?: ""))
        )

        // Navigation happens last, after the filter update and the click event are recorded.
        coordinator.goToNextStep()
    }

    override fun skip() {
        coordinator.skipOnboarding()
    }
}
