/*
 * Navigation actions out of the splash screen, each an argument-less NavDirections wrapping a
 * fixed action id from R.
 */
package ru.melrivel.app2.features.splash.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class SplashFragmentDirections {
    /**
     * Companion, so callers need no instance to build directions.
     */
    companion object {
        fun toOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.to_onboarding)
        fun toOnboardingv2(): NavDirections = ActionOnlyNavDirections(R.id.to_onboardingv2)

        fun actionSplashFragmentToMain(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_main)
    }
}
