/*
 * Ends the splash screen by navigating to one of three destinations, chosen by the position of the
 * directions enum constant. It also opens a separate destination as single top after clearing part
 * of the back stack.
 */
package ru.melrivel.app2.navigation

import androidx.navigation.navOptions
import app.navigation.NavControllerProvider
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.splash.navigation.SplashNavigationDirections
import ru.melrivel.app2.features.splash.navigation.SplashFeatureCoordinator

class SplashFeatureCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
) : BaseCoordinatorImpl(navControllerProvider), SplashFeatureCoordinator {

    /**
     * Any ordinal above 2 throws NoWhenBranchMatchedException, so a fourth constant needs its own
     * branch. For example, ordinal 1 maps to the second id.
     */
    override fun finishSplash(directions: SplashNavigationDirections) {
        // Destinations follow the declaration order of SplashNavigationDirections
        val destinationId: Int = when (directions.ordinal) {
            0 -> {
                2131361924
            }

            1 -> {
                2131363333
            }

            2 -> {
                2131363331
            }

            else -> throw NoWhenBranchMatchedException()
        }

        navigateTo(destinationId = destinationId)
    }

    override fun showDalbeNexInternal() {
        navigateTo(
            destinationId = 2131363047,
            args = null,
            extras = null,
            navOptions = navOptions {
                // launchSingleTop stops a second copy from being created when the destination is
                // already on top.
                launchSingleTop = true
                // The stack is popped up to and including this destination before the new one is
                // shown.
                popUpTo(2131363157) {
                    inclusive = true
                }
            },
        )
    }
}
