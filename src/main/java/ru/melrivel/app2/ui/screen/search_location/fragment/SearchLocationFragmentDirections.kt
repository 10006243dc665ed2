/*
 * Gathers the navigation actions reachable from the location search screen as NavDirections
 * factories. Only the suggest-location action is built here, as a bare action id. Every other
 * method passes its arguments unchanged to the matching global action in
 * MainFragmentGraphDirections, so defaults such as false, 0, -1 and true are filled in here before
 * forwarding.
 */
package ru.melrivel.app2.ui.screen.search_location.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion's factories as the only way in.
 */
class SearchLocationFragmentDirections private constructor() {

    @Suppress("unused")
    companion object {
        /**
         * ActionOnlyNavDirections holds just the action id, so the target receives no arguments
         * from this screen.
         */
        fun actionSearchLocationFragmentToSuggestLocationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_searchLocationFragment_to_suggestLocationFragment)

        /**
         * Defaults to false, so a plain call is treated as not coming from a quick filter.
         */
        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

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

        /**
         * query follows a defaulted parameter and has no default itself, so a caller keeping
         * fromQuickFilter at false must pass it by name, as in globalActionToRegionSuggest(query =
         * "x").
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ): NavDirections =
            MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * All four parameters have defaults, so calling this with no arguments forwards cvId and
         * vacancyId as -1 and both flags as false.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalCvActivity(
                cvId,
                vacancyId,
                isSendAbAnalytics,
                isAfterRegistration
            )

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
            MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * singleVacancyMode defaults to true, but the other two arguments are required, so they
         * must be named when the default is kept.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray,
            targetVacancyId: String
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyActivity(
                singleVacancyMode,
                availableVacancies,
                targetVacancyId
            )

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        /**
         * params is forwarded as the same Bundle without being read or changed here.
         */
        fun actionGlobalRatingActivity(
            ratingType: RatingType,
            params: Bundle
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
