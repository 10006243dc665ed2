/*
 * Exposes navigation actions for the search filter screens. Every call is forwarded to
 * MainFragmentGraphDirections with its arguments unchanged. The private constructor keeps the
 * class uninstantiable, so callers reach the actions only through the companion. Defaults declared
 * here apply only when a caller omits those arguments.
 */
package ru.melrivel.app2.ui.screen.search_filter.activity

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchFilterActivityDirections private constructor() {
    companion object {
        /**
         * fromQuickFilter defaults to false but comes before the required query. A caller who
         * skips it must name query, as in globalActionToRegionSuggest(query = "abc").
         */
        fun globalActionToRegionSuggest(
                fromQuickFilter: Boolean = false,
                query: String
        ): NavDirections =
                MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
                MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        /**
         * page defaults to 0 when omitted.
         */
        fun actionGlobalFavorite(page: Int = 0): NavDirections =
                MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections =
                MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections =
                MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections =
                MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
                MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
                MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
                MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * Both ids default to -1 and both flags to false, so actionGlobalCvActivity() forwards
         * (-1, -1, false, false).
         */
        fun actionGlobalCvActivity(
                cvId: Int = -1,
                vacancyId: Int = -1,
                isSendAbAnalytics: Boolean = false,
                isAfterRegistration: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(
                cvId,
                vacancyId,
                isSendAbAnalytics,
                isAfterRegistration
        )

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
                MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * singleVacancyMode defaults to true. availableVacancies may be null and is forwarded as
         * given. targetVacancyId is required, so it must be named when the leading argument is
         * left out.
         */
        fun actionGlobalVacancyActivity(
                singleVacancyMode: Boolean = true,
                availableVacancies: IntArray?,
                targetVacancyId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(
                singleVacancyMode,
                availableVacancies,
                targetVacancyId
        )

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
                MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        /**
         * The rating type and the params Bundle are both handed straight to the graph action.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
                MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
