/*
 * Builds argument-free navigation directions for the splash fragment's two exits, to the main
 * activity or the intro activity, from action IDs in the navigation graph.
 */
package ru.melrivel.app2.ui.screen.splash.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMainActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_mainActivity)

    fun actionSplashFragmentToIntroActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_splashFragment_to_introActivity)
  }
}
