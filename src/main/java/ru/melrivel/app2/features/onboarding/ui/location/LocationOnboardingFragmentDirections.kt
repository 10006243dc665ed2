/*
 * Supplies the location step's close-onboarding action by delegating to the shared onboarding
 * graph's directions.
 */
package ru.melrivel.app2.features.onboarding.ui.location

import androidx.navigation.NavDirections
import ru.melrivel.app2.OnboardingNavigationDirections

class LocationOnboardingFragmentDirections private constructor() {
  companion object {
    fun closeOnboarding(): NavDirections = OnboardingNavigationDirections.closeOnboarding()
  }
}
