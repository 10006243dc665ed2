/*
 * Supplies the filter step's close-onboarding navigation action by delegating to the shared
 * onboarding graph's directions.
 */
package ru.melrivel.app2.features.onboarding.ui.filter

import androidx.navigation.NavDirections
import ru.melrivel.app2.OnboardingNavigationDirections

class FilterOnboardingFragmentDirections private constructor() {
  companion object {
    fun closeOnboarding(): NavDirections = OnboardingNavigationDirections.closeOnboarding()
  }
}
