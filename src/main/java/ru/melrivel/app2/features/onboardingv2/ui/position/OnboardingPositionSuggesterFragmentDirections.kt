/*
 * Gives the position onboarding screen its close action through the shared onboarding graph
 * direction.
 */
package ru.melrivel.app2.features.onboardingv2.ui.position

import androidx.navigation.NavDirections
import ru.melrivel.app2.Onboardingv2NavigationDirections

class OnboardingPositionSuggesterFragmentDirections {
    companion object {
        fun closeOnboarding(): NavDirections = Onboardingv2NavigationDirections.closeOnboarding()
    }
}
