/*
 * Gives the second onboarding variant's region suggest screen one direction: closeOnboarding is
 * forwarded to the Onboardingv2 graph directions.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.onboarding

import androidx.navigation.NavDirections

import ru.melrivel.app2.Onboardingv2NavigationDirections

class OnboardingV2RegionSuggestFragmentDirections private constructor() {
    companion object {
        fun closeOnboarding(): NavDirections {
            return Onboardingv2NavigationDirections.closeOnboarding()
        }
    }
}
