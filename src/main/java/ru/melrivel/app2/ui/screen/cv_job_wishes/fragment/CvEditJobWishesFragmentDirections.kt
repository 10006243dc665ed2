package ru.melrivel.app2.ui.screen.cv_job_wishes.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

/**
 * Supplies the two navigation actions out of the job-wishes edit screen. Each one is an
 * ActionOnlyNavDirections holding only the action id, so no arguments go with it.
 */
class CvEditJobWishesFragmentDirections private constructor() {
  companion object {
    fun actionCvEditJobWishesFragmentToCvEditJobWishesSpecializationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cvEditJobWishesFragment_to_cvEditJobWishesSpecializationFragment)

    fun actionCvEditJobWishesFragmentToSuggestCvJobWishesProfessionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cvEditJobWishesFragment_to_suggestCvJobWishesProfessionFragment)
  }
}
