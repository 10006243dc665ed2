/*
 * Gives the filter onboarding screen its close action, delegating to the shared onboarding graph's
 * closeOnboarding direction.
 */
package ru.melrivel.app2.features.onboardingv2.ui.filter

import androidx.navigation.NavDirections
import ru.melrivel.app2.Onboardingv2NavigationDirections

class FilterOnboardingFragmentDirections {
    companion object {
        fun closeOnboarding(): NavDirections = Onboardingv2NavigationDirections.closeOnboarding()
    }
}
