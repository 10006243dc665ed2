/*
 * Returns the close_onboarding action as argument-free directions; the private constructor leaves
 * this companion factory as the only way to obtain it.
 */
package ru.melrivel.app2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class OnboardingNavigationDirections private constructor() {
    companion object {
        fun closeOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.close_onboarding)
    }
}
