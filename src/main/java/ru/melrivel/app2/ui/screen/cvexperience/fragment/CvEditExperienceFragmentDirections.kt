/*
 * Builds navigation actions from the experience-editing screen to three suggestion screens. Each
 * factory wraps one generated action id in an ActionOnlyNavDirections, so none of them passes
 * arguments.
 */
package ru.melrivel.app2.ui.screen.cvexperience.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

/**
 * The private constructor leaves the companion factories as the only way to use this type.
 */
class CvEditExperienceFragmentDirections private constructor() {
    companion object {
        fun actionCvEditExperienceFragmentToSuggestCvExperienceFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_cvEditExperienceFragment_to_suggestCvExperienceFragment)

        fun actionCvEditExperienceFragmentToSuggestCvExperienceCityFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_cvEditExperienceFragment_to_suggestCvExperienceCityFragment)

        fun actionCvEditExperienceFragmentToSuggestCvExperienceCompanyFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_cvEditExperienceFragment_to_suggestCvExperienceCompanyFragment)
    }
}
