package ru.melrivel.app2.navigation

import android.os.Handler
import android.os.Looper
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.onboarding.navigation.OnboardingFeatureCoordinator

/**
 * Navigation of the onboarding steps on features.onboarding's base view model (location, position,
 * filter), over the routes the onboarding coordinators take in app_bottom.
 */
class OnboardingFeatureCoordinatorImpl(navControllerProvider: NavControllerProvider) :
    BaseCoordinatorImpl(navControllerProvider), OnboardingFeatureCoordinator {

    /** The step's own choice: the position step's field opens the position suggester, the location step's region suggester. */
    override fun openNextScreen() {
        val current = navControllerProvider.getNavController()?.currentDestination?.id
        navigate(if (current == R.id.positionOnboardingFragment) R.id.onboarding_position_suggest else R.id.onboarding_region_suggest)
    }

    override fun goToNextStep() {
        navigate(R.id.filter_fragment)
    }

    override fun skip() = close()

    override fun skipOnboarding() = close()

    /** The onboarding is done: it closes to the main screen and the search opens on its search tab, as the first onboarding's "continue" does. */
    override fun finish() {
        close()
        Handler(Looper.getMainLooper()).post { navigate(R.id.action_global_search) }
    }

    override fun close() {
        navigate(R.id.close_onboarding)
    }

    override fun openAuth() {
        navigate(R.id.auth_graph)
    }
}
