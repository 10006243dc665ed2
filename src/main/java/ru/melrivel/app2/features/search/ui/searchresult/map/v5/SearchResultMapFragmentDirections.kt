/*
 * Builds the NavDirections for each destination reachable from the search-result map screen. Three
 * private data classes each pair a map-local action id with an argument Bundle. The argument-free
 * filter action uses ActionOnlyNavDirections instead. Every other companion function forwards its
 * arguments unchanged to MainFragmentGraphDirections for the shared graph-level actions. Callers
 * only ever receive the NavDirections interface, so the private classes stay replaceable.
 */
package ru.melrivel.app2.features.search.ui.searchresult.map.v5

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor means this class is never instantiated; every entry point lives on the
 * companion.
 */
class SearchResultMapFragmentDirections private constructor() {
    /**
     * A null query is stored as a null string under "query" rather than leaving the key out.
     */
    private data class ActionSearchResultMapToSearchSuggest(
        val query: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_search_result_map_to_search_suggest

        /**
         * Each read of arguments builds a fresh Bundle, so changing the returned Bundle does not
         * alter this directions object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("query", this.query)
                return result
            }
    }

    /**
     * When searchId is left at its default, the key "searchId" is still written, holding null.
     */
    private data class ActionSearchResultMapToSearchResultList(
        val searchId: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_search_result_map_to_search_result_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("searchId", this.searchId)
                return result
            }
    }

    /**
     * The data-class equals and hashCode compare this IntArray by reference, not by contents. Two
     * instances built from equal but separate arrays are therefore not equal.
     */
    private data class ActionSearchResultMapToSearchById(
        val ids: IntArray
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_search_result_map_to_search_by_id

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putIntArray("ids", this.ids)
                return result
            }
    }

    companion object {
        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionSearchResultMapToSearchResultList(
            searchId: String? = null
        ): NavDirections = ActionSearchResultMapToSearchResultList(searchId)

        fun actionSearchResultMapToSearchSuggest(query: String?): NavDirections =
            ActionSearchResultMapToSearchSuggest(query)

        /**
         * This function takes the same searchId as actionSearchResultMapToSearchResultList.
         * However, it uses the main graph's action rather than the map screen's own action id.
         */
        fun actionSearchResultList(searchId: String? = null): NavDirections =
            MainFragmentGraphDirections.actionSearchResultList(searchId)

        fun actionSearchResultMapToSearchById(ids: IntArray): NavDirections =
            ActionSearchResultMapToSearchById(ids)

        /**
         * ids may be null, while vacancyId is always required; all three values are handed to the
         * main graph as given.
         */
        fun actionGlobalVacancyGraph(
            ids: IntArray?,
            vacancyId: Int,
            responseHrs: String?
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(ids, vacancyId, responseHrs)

        fun actionGlobalCompanyFragment(
            employerId: Int
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCompanyFragment(employerId)

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

        fun globalActionToRespondNoCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondNoCv()

        fun globalActionToRespondCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondCv()

        fun actionGlobalSubscribeVacancy(): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

        /**
         * The params Bundle is passed through untouched, alongside ratingType.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

        fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

        fun globalActionToFilterRegionSuggest(
            query: String? = null
        ): NavDirections = MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

        fun globalActionToQuickFilterRegionSuggest(
            query: String? = null
        ): NavDirections = MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

        fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun globalActionToRadius(
            isFromQuickFilter: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        /**
         * This takes the same arguments as actionGlobalVacancyGraph but resolves to a different
         * main-graph action.
         */
        fun actionFavoriteFragmentToVacancyGraph(
            ids: IntArray?,
            vacancyId: Int,
            responseHrs: String?
        ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(ids, vacancyId, responseHrs)

        /**
         * This action carries no arguments, so only its id is wrapped and its arguments Bundle is
         * empty.
         */
        fun actionSearchResultMapToSearchFilter(): NavDirections =
            ActionOnlyNavDirections(R.id.action_search_result_map_to_search_filter)
    }
}
