/*
 * Lists the navigation actions reachable from the region suggest screen. The first action is
 * local, carries no arguments and is built as an ActionOnlyNavDirections. Every other one passes
 * its arguments unchanged to MainFragmentGraphDirections and keeps the same defaults. The private
 * constructor leaves the companion functions as the only entry point.
 */
package ru.melrivel.app2.features.search.ui.suggest.region

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class RegionSuggestFragmentDirections private constructor() {
    companion object {
        /**
         * RegionSuggestFragment uses this only when neither result screen is on the back stack.
         */
        fun actionRegionSuggestToSearchResult(): NavDirections =
            ActionOnlyNavDirections(R.id.action_region_suggest_to_search_result)

        /**
         * query has no default, so callers must always supply it. fromQuickFilter defaults to
         * false.
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ): NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(
            fromQuickFilter, query)

        /**
         * Without an argument, isFromQuickFilter is passed on as false.
         */
        fun globalActionToRadius(
            isFromQuickFilter: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        /**
         * Without an argument, page 0 is passed on.
         */
        fun actionGlobalFavorite(
            page: Int = 0
        ): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections =
                MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
                MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(
            companyId: Int
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(
            subscribeId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(
            subscribeId)

        /**
         * Any argument left out reaches MainFragmentGraphDirections as its default here: -1 for
         * both ids and false for both flags.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId,
            isSendAbAnalytics, isAfterRegistration)

        fun actionGlobalLoginActivity(
            forVacancy: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * availableVacancies may be null but has no default, so callers must pass it explicitly.
         * singleVacancyMode defaults to true.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(
            singleVacancyMode, availableVacancies, targetVacancyId)

        fun actionGlobalVacancyRespondChatFragment(
            responseId: Int
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(
            responseId)

        /**
         * Both arguments are required and passed through as given. params is forwarded as is, not
         * copied here.
         */
        fun actionGlobalRatingActivity(
            ratingType: RatingType,
            params: Bundle
        ): NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType,
            params)
    }
}
