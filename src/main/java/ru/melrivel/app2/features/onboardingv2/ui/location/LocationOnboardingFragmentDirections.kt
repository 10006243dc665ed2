/*
 * Gives the location onboarding screen its close action through the shared onboarding graph
 * direction.
 */
package ru.melrivel.app2.features.onboardingv2.ui.location

import androidx.navigation.NavDirections
import ru.melrivel.app2.Onboardingv2NavigationDirections

class LocationOnboardingFragmentDirections {
    companion object {
        fun closeOnboarding(): NavDirections = Onboardingv2NavigationDirections.closeOnboarding()
    }
}
