/*
 * Exposes three navigation actions for the company vacancies screen, each forwarding its arguments
 * unchanged to SearchCompanyVacanciesGraphDirections. Callers on this screen therefore never
 * reference the graph-level object directly. The private constructor makes the companion the only
 * entry point.
 */
package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment

import androidx.navigation.NavDirections
import ru.melrivel.app2.SearchCompanyVacanciesGraphDirections

class SearchCompanyVacanciesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String? = null
        ): NavDirections =
                    SearchCompanyVacanciesGraphDirections.actionGlobalVacancyGraph(availableVacancies, targetVacancyId, searchId)

        fun globalActionToRespondCv(): NavDirections =
                    SearchCompanyVacanciesGraphDirections.globalActionToRespondCv()

        fun globalActionToRespondNoCv(): NavDirections =
                    SearchCompanyVacanciesGraphDirections.globalActionToRespondNoCv()
    }
}
