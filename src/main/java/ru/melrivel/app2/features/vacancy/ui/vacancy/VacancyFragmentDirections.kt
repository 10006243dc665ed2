/*
 * Exposes the global pager navigation action for the vacancy screen by forwarding to the flow
 * graph's directions.
 */
package ru.melrivel.app2.features.vacancy.ui.vacancy

import androidx.navigation.NavDirections

import ru.melrivel.app2.VacancyFlowGraphDirections

/**
 * The private constructor keeps the class from being instantiated, so callers use the companion
 * function; ids defaults to null.
 */
class VacancyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalVacancyPagerFragment(
            ids: IntArray? = null,
            vacancyId: Int,
            searchId: String?
        ): NavDirections = VacancyFlowGraphDirections.actionGlobalVacancyPagerFragment(ids,
            vacancyId, searchId)
    }
}
