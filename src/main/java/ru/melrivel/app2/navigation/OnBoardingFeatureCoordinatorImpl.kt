/*
 * Moves the original onboarding flow between its location, region suggestion and filter screens,
 * and out of it, each step being one navigate by id.
 */
package ru.melrivel.app2.navigation

import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import app.navigation.NavControllerProvider
import ru.melrivel.app2.features.onboarding.navigation.OnBoardingFeatureCoordinator

class OnBoardingFeatureCoordinatorImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), OnBoardingFeatureCoordinator {

    override fun openLocationScreen() {
        navigate(R.id.location_fragment)
    }

    override fun openSuggestRegion() {
        navigate(R.id.onboarding_region_suggest)
    }

    override fun openFilterScreen() {
        navigate(R.id.filter_fragment)
    }

    override fun closeOnBoarding() {
        // Closing goes through navigate on the close_onboarding id rather than a pop, so where the
        // user lands depends on that id in the graph.
        navigate(R.id.close_onboarding)
    }
}
