/*
 * Builds the two navigation actions that leave the personal data edit screen, one to the metro
 * screen and one to the city suggestion screen. Each action carries only its id and no arguments.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldata.fragment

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
