/*
 * Backs the position step of onboarding by exposing the position from a subscription use case as
 * nullable LiveData. On submit it stores that position in the query filter, logs a click event and
 * advances the coordinator. Skip and position clicks go straight to the coordinator, and the two
 * getters give this screen's analytics event name and category.
 */
package ru.melrivel.app2.features.onboarding.presentation.position

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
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

    private val screenName: String = "onboarding-position"
    private val showPageEvent: String = "ONBOARDING-POSITION_SHOW_PAGE"

    // Unwraps the optional position; an empty optional becomes null
    override val position: LiveData<String?> =
        subscribeOnboardingPositionUseCase().map { optionalPosition ->
            optionalPosition.orElse(null)
        }

    /**
     * Filter update and analytics run before navigation, and both read the same position value. A
     * null position leaves the filter untouched and logs an empty string. The value stays null
     * until the mapped LiveData has received one.
     */
    fun submit() {
        position.value?.let { updateQueryFilterUseCase(it, true) }

        analyticWrapper.logEvent(
            screenName,
            "ONBOARDING-POSITION_CLICK_SUBMIT",
            mapOf("position" to (position.value ?: ""))
        )

        coordinator.goToNextStep()
    }

    fun skip() {
        coordinator.skipOnboarding()
    }

    override fun onPositionClick() = coordinator.openNextScreen()

    override fun getShowEventName() = showPageEvent

    override fun getCategory() = screenName
}
