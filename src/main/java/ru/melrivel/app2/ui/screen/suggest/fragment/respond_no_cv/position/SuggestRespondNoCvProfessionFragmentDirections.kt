/*
 * Exposes the vacancy-activity navigation action from this package by passing availableVacancies
 * (null by default) and targetVacancyId unchanged to VacancyActivityGraphDirections.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.position

import androidx.navigation.NavDirections
import ru.melrivel.app2.VacancyActivityGraphDirections

class SuggestRespondNoCvProfessionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null, targetVacancyId: String): NavDirections =
            VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies, targetVacancyId)
    }
}
