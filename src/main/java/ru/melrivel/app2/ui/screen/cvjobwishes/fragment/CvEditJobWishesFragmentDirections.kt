/*
 * Supplies the navigation actions from the job-wishes editing screen to the profession suggestion
 * screen and the specialization screen. Neither action carries arguments, and the private
 * constructor leaves the companion functions as the only entry point.
 */
package ru.melrivel.app2.ui.screen.cvjobwishes.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class CvEditJobWishesFragmentDirections private constructor() {
    companion object {
        fun actionCvEditJobWishesFragmentToSuggestCvJobWishesProfessionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cvEditJobWishesFragment_to_suggestCvJobWishesProfessionFragment)

        fun actionCvEditJobWishesFragmentToCvEditJobWishesSpecializationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cvEditJobWishesFragment_to_cvEditJobWishesSpecializationFragment)
    }
}
