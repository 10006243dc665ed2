/*
 * Lists the navigation actions that the search suggest screen can take. Most functions hand off
 * directly to MainFragmentGraphDirections, which supplies their action ids and argument bundles.
 * The move to search result is the only one built locally, as a data class whose action id is a
 * fixed resource and whose bundle holds the optional searchId. Because the constructor is private,
 * callers use only the companion functions.
 */
package ru.melrivel.app2.features.search.ui.suggest.search

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchSuggestFragmentDirections private constructor() {
    /**
     * Being a data class, instances with equal searchId are equal, which makes repeated directions
     * comparable.
     */
    data class ActionSearchSuggestToSearchResult(
        val searchId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_search_suggest_to_search_result

        /**
         * Each access builds a fresh Bundle, so callers that modify it do not affect the next
         * read. A null searchId is stored as a null string.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("searchId", this.searchId)
            return result
        }
    }

    companion object {
        fun actionGlobalNotifications(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalNotifications()
        }

        fun actionGlobalProfileUnauthorized(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalProfileUnauthorized()
        }

        fun actionGlobalSubscribeVacancy(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalSubscribeVacancy()
        }

        fun actionGlobalProfile(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalProfile()
        }

        fun actionGlobalFavorite(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalFavorite()
        }

        fun actionGlobalSearch(): NavDirections {
            return MainFragmentGraphDirections.actionGlobalSearch()
        }

        fun actionGlobalCompanyFragment(companyId: Int): NavDirections {
            return MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)
        }

        /**
         * The ids array, start index and searchId go through untouched. This layer does not
         * validate them.
         */
        fun actionGlobalVacancyGraph(
            availableIds: IntArray?,
            startIndex: Int,
            searchId: String?
        ): NavDirections {
            return MainFragmentGraphDirections.actionGlobalVacancyGraph(availableIds, startIndex, searchId)
        }

        fun actionFavoriteFragmentToVacancyGraph(
            availableIds: IntArray?,
            startIndex: Int,
            searchId: String?
        ): NavDirections {
            return MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(availableIds, startIndex, searchId)
        }

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections {
            return MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
        }

        /**
         * Both region suggest actions accept an optional query that defaults to null.
         */
        fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections {
            return MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)
        }

        fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections {
            return MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)
        }

        fun actionSearchResultList(searchId: String? = null): NavDirections {
            return MainFragmentGraphDirections.actionSearchResultList(searchId)
        }

        fun globalActionToRespondNoCv(): NavDirections {
            return MainFragmentGraphDirections.globalActionToRespondNoCv()
        }

        fun globalActionToRespondCv(): NavDirections {
            return MainFragmentGraphDirections.globalActionToRespondCv()
        }

        /**
         * This returns the local data class instead of delegating, so it carries the search
         * suggest action id.
         */
        fun actionSearchSuggestToSearchResult(searchId: String? = null): NavDirections {
            return ActionSearchSuggestToSearchResult(searchId)
        }

        /**
         * Omitting radiusEnabled sends false.
         */
        fun globalActionToRadius(radiusEnabled: Boolean = false): NavDirections {
            return MainFragmentGraphDirections.globalActionToRadius(radiusEnabled)
        }
    }
}
