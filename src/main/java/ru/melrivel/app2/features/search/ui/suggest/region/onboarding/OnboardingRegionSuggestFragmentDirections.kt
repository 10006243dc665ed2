/*
 * Gives the onboarding region suggest screen a single navigation direction: closeOnboarding is
 * forwarded unchanged to the shared onboarding graph directions.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.onboarding

import androidx.navigation.NavDirections

import ru.melrivel.app2.OnboardingNavigationDirections

class OnboardingRegionSuggestFragmentDirections private constructor() {
    companion object {
        fun closeOnboarding(): NavDirections {
            return OnboardingNavigationDirections.closeOnboarding()
        }
    }
}
