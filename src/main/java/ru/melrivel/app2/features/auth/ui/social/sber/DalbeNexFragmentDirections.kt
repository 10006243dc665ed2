/*
 * Builds navigation actions without arguments from the DalbeNex screen. Each factory wraps one
 * action id, and the private constructor leaves the companion as the only entry point.
 */
package ru.melrivel.app2.features.auth.ui.social.sber

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class DalbeNexFragmentDirections private constructor() {
    companion object {
        fun toMain(): NavDirections =
            ActionOnlyNavDirections(R.id.to_main)

        fun toOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.to_onboarding)

        fun toOnboardingv2(): NavDirections =
            ActionOnlyNavDirections(R.id.to_onboardingv2)

        fun toSplash(): NavDirections =
            ActionOnlyNavDirections(R.id.to_splash)
    }
}
