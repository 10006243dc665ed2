/*
 * Exposes the graph's global actions through a class that cannot be constructed, delegating each
 * call to SearchCompanyVacanciesResultGraphDirections.
 */
package ru.melrivel.app2.ui.screen.vacancy.activity

import androidx.navigation.NavDirections
import ru.melrivel.app2.SearchCompanyVacanciesResultGraphDirections

class VacancyActivityDirections private constructor() {
    companion object {
        /**
         * singleVacancyMode defaults to true, and every argument is passed through unchanged.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections = SearchCompanyVacanciesResultGraphDirections.actionGlobalVacancyActivity(
            singleVacancyMode,
            availableVacancies,
            targetVacancyId
        )

        fun actionGlobalLoginActivity3(): NavDirections =
            SearchCompanyVacanciesResultGraphDirections.actionGlobalLoginActivity3()
    }
}
