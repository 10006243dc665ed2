/*
 * Exposes the global move to the vacancy activity by passing both arguments to
 * VacancyActivityGraphDirections. The private constructor leaves only the companion call usable.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_cv_info.fragment

import androidx.navigation.NavDirections
import ru.melrivel.app2.VacancyActivityGraphDirections

class InfoCvFragmentDirections private constructor() {
    companion object {
        /**
         * availableVacancies may be omitted and then stays null, but targetVacancyId must always
         * be given.
         */
        fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null, targetVacancyId: String): NavDirections {
            return VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies, targetVacancyId)
        }
    }
}
