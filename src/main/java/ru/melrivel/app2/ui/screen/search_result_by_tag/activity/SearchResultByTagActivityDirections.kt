/*
 * Exposes the main fragment graph's global navigation actions from the tag search activity's
 * scope. Each function passes its arguments unchanged to the MainFragmentGraphDirections function
 * of the same name and returns that NavDirections. The private constructor leaves the companion
 * functions as the only way in. Defaults declared here are the values callers get when they leave
 * an argument out.
 */
package ru.melrivel.app2.ui.screen.search_result_by_tag.activity

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchResultByTagActivityDirections private constructor() {
    companion object {
        /**
         * Because fromQuickFilter has a default and comes before query, which has none, a caller
         * who omits it must name query, as in globalActionToRegionSuggest(query = text).
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ): NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter,
                query)

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
                MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        fun actionGlobalFavorite(page: Int = 0): NavDirections =
                MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections =
                MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
                MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
                MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
                MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * Any of the four arguments can be left out; cvId and vacancyId then reach the graph as -1
         * and both flags as false.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId,
                isSendAbAnalytics, isAfterRegistration)

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
                MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * As with region suggest, leaving singleVacancyMode at its default of true means naming
         * availableVacancies and targetVacancyId.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray,
            targetVacancyId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
                availableVacancies, targetVacancyId)

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
                MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
                MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
