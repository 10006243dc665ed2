/*
 * Builds the NavDirections used to navigate from the search result list screen. Most factories
 * pass straight through to MainFragmentGraphDirections, the graph-wide actions. Four use action
 * ids of their own: one through ActionOnlyNavDirections and three through the nested classes. Each
 * nested class pairs a fixed actionId with an arguments Bundle built from its properties, and
 * those Bundle keys must match the argument names the target destination reads.
 */
package ru.melrivel.app2.features.search.ui.searchresult.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion's factories as the only entry point, and nothing
 * shown creates an instance.
 */
class SearchResultListFragmentDirections private constructor() {

    companion object {

        fun actionSearchResultList(query: String? = null): NavDirections =
            MainFragmentGraphDirections.actionSearchResultList(query)

        fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

        fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

        /**
         * Unlike the other query factories here, this one takes a non-null query that defaults to
         * the empty string, and that value is written into the Bundle unchanged.
         */
        fun actionSearchResultListToSearchResultMap(query: String = ""):
            NavDirections = ActionSearchResultListToSearchResultMap(query)

        fun globalActionToRadius(__fromFilter: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(__fromFilter)

        /**
         * ActionOnlyNavDirections carries only the action id, so the filter destination gets an
         * empty argument Bundle.
         */
        fun actionSearchResultFragmentToSearchFilter(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchResultFragment_to_searchFilter)

        fun actionGlobalProfile(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalFavorite(): NavDirections =
            MainFragmentGraphDirections.actionGlobalFavorite()

        /**
         * With no declared return type, this returns whatever type the graph-level factory returns
         * rather than NavDirections.
         */
        fun actionGlobalCompanyFragment(
            companyId: Int
        ) = MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

        /**
         * Takes the same arguments as actionGlobalVacancyGraph below, but navigates through this
         * screen's own action id instead of the global one.
         */
        fun actionSearchResultFragmentToVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections = ActionSearchResultFragmentToVacancyGraph(
            availableVacancies, targetVacancyId, searchId
        )

        fun actionGlobalVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyGraph(
                availableVacancies, targetVacancyId, searchId
            )

        fun actionFavoriteFragmentToVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections =
            MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(
                availableVacancies, targetVacancyId, searchId
            )

        fun globalActionToRespondCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondCv()

        fun globalActionToRespondNoCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondNoCv()

        fun actionGlobalSubscribeVacancy(): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

        fun actionGlobalNotifications(): NavDirections =
            MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionSearchResultToSearchSuggest(
            query: String?
        ): NavDirections = ActionSearchResultToSearchSuggest(query)

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalRatingActivity(
            ratingType: RatingType,
            params: Bundle
        ): NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }

    data class ActionSearchResultListToSearchResultMap(
        val query: String = ""
    ) : NavDirections {

        override val actionId: Int = R.id.action_search_result_list_to_search_result_map

        /**
         * The getter builds a new Bundle on every access, so changing a returned Bundle does not
         * affect later calls.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("query", this.query)
                return result
            }
    }

    // Data class semantics: the array is compared by reference, hashed and printed by content.
    data class ActionSearchResultFragmentToVacancyGraph(
        val availableVacancies: IntArray?,
        val targetVacancyId: Int,
        val searchId: String?
    ) : NavDirections {

        override val actionId: Int = R.id.action_searchResultFragment_to_vacancyGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null availableVacancies is still written, so the key is present with a null
                // value. These snake_case keys must match the destination's argument names
                // exactly.
                result.putIntArray("available_vacancies", this.availableVacancies)
                result.putInt("target_vacancy_id", this.targetVacancyId)
                result.putString("searchId", this.searchId)
                return result
            }
    }

    /**
     * This is a plain class with equals, hashCode and toString written by hand, all based on query
     * alone, so for those three methods it behaves like a one-property data class.
     */
    class ActionSearchResultToSearchSuggest(
        val query: String?
    ) : NavDirections {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSearchResultToSearchSuggest) return false

            // Two instances are equal when their queries are equal, including when both are null.
            if (query != other.query) return false

            return true
        }

        override val actionId: Int = R.id.action_search_result_to_search_suggest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("query", query)
                return result
            }

        override fun hashCode(): Int {
            // A null query hashes to 0, which keeps hashCode consistent with equals treating two
            // null queries as equal.
            return query?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionSearchResultToSearchSuggest(query=$query)"
        }
    }
}
