/*
 * Exposes the graph-wide action that opens the vacancy activity by passing the same arguments to
 * VacancyActivityGraphDirections; availableVacancies may be left out and is then null.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.navigation.NavDirections
import ru.melrivel.app2.VacancyActivityGraphDirections

class VacancyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null, targetVacancyId: String):
                NavDirections = VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies, targetVacancyId)
    }
}
