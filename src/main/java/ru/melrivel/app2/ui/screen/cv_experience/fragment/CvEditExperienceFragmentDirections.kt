/*
 * Builds navigation actions from the experience-editing screen to its three suggestion screens.
 * Each factory wraps a resource action id in ActionOnlyNavDirections, so none carries arguments.
 * The private constructor leaves only the companion functions usable.
 */
package ru.melrivel.app2.ui.screen.cv_experience.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class CvEditExperienceFragmentDirections private constructor() {
    companion object {
        /**
         * The destination comes from the navigation graph entry for this id.
         */
        fun actionCvEditExperienceFragmentToSuggestCvExperienceFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_cvEditExperienceFragment_to_suggestCvExperienceFragment)
        }

        fun actionCvEditExperienceFragmentToSuggestCvExperienceCityFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_cvEditExperienceFragment_to_suggestCvExperienceCityFragment)
        }

        fun actionCvEditExperienceFragmentToSuggestCvExperienceCompanyFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_cvEditExperienceFragment_to_suggestCvExperienceCompanyFragment)
        }
    }
}
