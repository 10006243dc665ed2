/*
 * Exposes the map screen's route to the vacancy pager by delegating to the graph-wide global
 * action.
 */
package ru.melrivel.app2.ui.screen.map

import androidx.navigation.NavDirections
import ru.melrivel.app2.VacancyFlowGraphDirections

class MapFragmentDirections private constructor() {
    companion object {
        /**
         * targetVacancyId is parsed with toInt, so "42" becomes 42, while a non-numeric or
         * out-of-range string throws NumberFormatException.
         */
        fun actionGlobalVacancyPagerFragment(
            availableVacancies: IntArray? = null,
            targetVacancyId: String,
            searchId: String?
        ): NavDirections =
            VacancyFlowGraphDirections.actionGlobalVacancyPagerFragment(
                availableVacancies,
                targetVacancyId.toInt(),
                searchId
            )
    }
}
