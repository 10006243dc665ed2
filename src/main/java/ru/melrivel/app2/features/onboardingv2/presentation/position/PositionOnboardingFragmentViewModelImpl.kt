/*
 * Drives the onboarding position step. It exposes the stored position as nullable text and opens
 * the position suggester on tap. On Next it writes the position into the query filter, logs a
 * submit event and moves to the filter screen.
 */
package ru.melrivel.app2.features.onboardingv2.presentation.position

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.melrivel.app2.features.onboardingv2.domain.usecase.SubscribeOnboardingPositionUseCase
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.features.onboardingv2.presentation.base.BaseOnboardingFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase

class PositionOnboardingFragmentViewModelImpl(
    subscribeOnboardingPositionUseCase: SubscribeOnboardingPositionUseCase,
    private val onBoardingFeatureCoordinator: OnBoardingV2FeatureCoordinator,
    private val updateQueryFilterUseCase: UpdateQueryFilterUseCase
) : BaseOnboardingFragmentViewModelImpl(onBoardingFeatureCoordinator), PositionOnboardingFragmentViewModel {

    override val analyticsScreenName: String = "onboarding-position"

    override val analyticsScreenEvent: String = "ONBOARDING-POSITION_SHOW_PAGE"

    /**
     * Unwraps the stored value so that an empty one reaches the view as null.
     */
    override val position: LiveData<String?> = subscribeOnboardingPositionUseCase().map {
        it.orElse(null)
    }

    override fun onPositionClick() {
        onBoardingFeatureCoordinator.openSuggestPosition()
    }

    /**
     * The filter update and the analytics event both read position.value before navigation. When
     * it is null, the filter is left untouched and the event carries an empty string.
     */
    override fun onNextClick() {
        position.value?.let { updateQueryFilterUseCase(it, true) }

        val analyticsData = mapOf<String, Any>(
            "position" to position.value.orEmpty()
        )
        analyticWrapper.logEvent(analyticsScreenName, "ONBOARDING-POSITION_CLICK_SUBMIT", analyticsData)

        onBoardingFeatureCoordinator.openFilterScreen()
    }

    companion object
}
