/*
 * Drives the second onboarding flow with the same pattern as the first, but adds position screens
 * and a route to authorization. The location, region, filter and close ids are the ones the first
 * flow also uses, so changing them affects both.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator

class OnBoardingV2FeatureCoordinatorImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), OnBoardingV2FeatureCoordinator {

    override fun openLocationScreen() {
        navigate(R.id.location_fragment)
    }

    override fun openPositionScreen() {
        navigate(R.id.position_fragment)
    }

    override fun openSuggestPosition() {
        navigate(R.id.onboarding_position_suggest)
    }

    override fun openSuggestRegion() {
        navigate(R.id.onboarding_region_suggest)
    }

    override fun openFilterScreen() {
        navigate(R.id.filter_fragment)
    }

    override fun closeOnBoarding() {
        navigate(R.id.close_onboarding)
    }

    override fun authorize() {
        // Uses the same auth_graph as the other coordinators.
        navigate(R.id.auth_graph)
    }
}
