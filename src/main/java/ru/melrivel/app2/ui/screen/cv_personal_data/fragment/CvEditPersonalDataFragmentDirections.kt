/*
 * Builds the two navigation actions that leave the personal data edit screen: one to the metro
 * station screen and one to the city suggestion screen. Neither action carries arguments, and the
 * private constructor leaves only the companion functions for callers to use.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class CvEditPersonalDataFragmentDirections private constructor() {
    companion object {
        fun actionCvEditPersonalDataFragmentToCvEditPersonalDataMetroFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cvEditPersonalDataFragment_to_cvEditPersonalDataMetroFragment)

        fun actionCvEditPersonalDataFragmentToSuggestCvPersonalDataCityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cvEditPersonalDataFragment_to_suggestCvPersonalDataCityFragment)
    }
}
