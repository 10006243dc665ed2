/*
 * Returns the same close_onboarding action id as OnboardingNavigationDirections, likewise with no
 * arguments and no public constructor.
 */
package ru.melrivel.app2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class Onboardingv2NavigationDirections private constructor() {
  public companion object {
    public fun closeOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.close_onboarding)
  }
}
