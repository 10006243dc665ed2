/*
 * Exposes navigation directions by forwarding each call, with its arguments unchanged, to the
 * matching global action in MainFragmentGraphDirections. The private constructor leaves the
 * companion object as the only entry point, so callers use these functions like static factories.
 * Defaults declared here are the ones callers get, because Kotlin fills omitted arguments before
 * the delegated call is made.
 */
package ru.melrivel.app2.ui.screen.search_metro.activity

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchMetroActivityDirections private constructor() {
    companion object {

        /**
         * fromQuickFilter has a default but comes before the required query, so a caller that
         * omits it must pass query by name.
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ): NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections = MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        fun actionGlobalFavorite(page: Int = 0): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(
            companyId: Int
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(
            subscribeId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * Both ids default to -1 and both flags to false; these values are passed through as they
         * are.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId, isSendAbAnalytics, isAfterRegistration)

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections = MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * singleVacancyMode defaults to true, and availableVacancies may be null, which is
         * forwarded unchanged. As with the earlier functions, targetVacancyId must be named
         * whenever the first argument is left out.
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

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        /**
         * The Bundle is passed by reference together with ratingType, and neither argument has a
         * default.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
