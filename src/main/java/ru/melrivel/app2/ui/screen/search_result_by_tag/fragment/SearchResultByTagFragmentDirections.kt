/*
 * Builds navigation actions out of the search-by-tag results screen: a global login action taken
 * from the graph's directions, and an action to the vacancy screen whose Bundle carries the
 * vacancy id list and the target vacancy id. The private constructor leaves only the companion
 * factories for callers.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.R
import ru.melrivel.app2.SearchResultByTagGraphDirections

class SearchResultByTagFragmentDirections private constructor() {
    private data class ActionSearchResultByTagFragmentToVacancyActivity(
        val availableVacancies: IntArray?,
        val targetVacancyId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_searchResultByTagFragment_to_vacancyActivity

        override val arguments: Bundle get() {
            val result = Bundle()
            // A null availableVacancies is stored as a null value under its key.
            result.putIntArray("available_vacancies", this.availableVacancies)
            result.putString("target_vacancy_id", this.targetVacancyId)
            return result
        }
    }

    companion object {
        fun actionGlobalLoginActivity2(): NavDirections =
            SearchResultByTagGraphDirections.actionGlobalLoginActivity2()

        fun actionSearchResultByTagFragmentToVacancyActivity(
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections = ActionSearchResultByTagFragmentToVacancyActivity(availableVacancies,
                targetVacancyId)
    }
}
