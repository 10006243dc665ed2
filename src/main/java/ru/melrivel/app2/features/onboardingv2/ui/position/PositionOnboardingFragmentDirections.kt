/*
 * Exposes the close-onboarding action by delegating to the shared onboarding navigation graph's
 * directions.
 */
package ru.melrivel.app2.features.onboardingv2.ui.position

import androidx.navigation.NavDirections

import ru.melrivel.app2.Onboardingv2NavigationDirections

class PositionOnboardingFragmentDirections {
	companion object {

		fun closeOnboarding(): NavDirections = Onboardingv2NavigationDirections.closeOnboarding()
	}
}
