/*
 * Lists the navigation actions that the quick filter region suggest screen can take. Nearly every
 * function forwards unchanged to MainFragmentGraphDirections, so that class supplies their action
 * ids and argument bundles. Only the action from region suggest to search result is built here, as
 * a local data class with a fixed resource id. The private constructor leaves the companion
 * functions as the only entry points.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.quickfilter

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class QuickFilterRegionSuggestFragmentDirections private constructor() {
    /**
     * As a data class, two instances holding the same searchId compare equal, and copy can change
     * searchId alone.
     */
    data class ActionRegionSuggestToSearchResult(
        val searchId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_region_suggest_to_search_result

        /**
         * A new Bundle is built on every read, so changing a returned bundle never affects later
         * reads. A null searchId is still written under the "searchId" key.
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
         * availableIds, startIndex and searchId are passed through exactly as given. No check or
         * adjustment happens at this level.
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
         * query defaults to null, so callers can open the region suggest screen without a
         * prefilled query.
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
         * This is the only function in the companion that does not delegate. It returns the local
         * ActionRegionSuggestToSearchResult, so its action id is the one declared above.
         */
        fun actionRegionSuggestToSearchResult(searchId: String? = null): NavDirections {
            return ActionRegionSuggestToSearchResult(searchId)
        }

        /**
         * When the caller omits radiusEnabled, it is passed on as false.
         */
        fun globalActionToRadius(radiusEnabled: Boolean = false): NavDirections {
            return MainFragmentGraphDirections.globalActionToRadius(radiusEnabled)
        }
    }
}
