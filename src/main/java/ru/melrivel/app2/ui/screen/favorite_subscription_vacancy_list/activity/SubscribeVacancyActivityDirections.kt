/*
 * Makes the main graph's global navigation actions available under this activity's name. Every
 * function simply passes its arguments on to MainFragmentGraphDirections, so the defaults here
 * override any defaults set there.
 */
package ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The constructor is private, so only the companion functions are used.
 */
class SubscribeVacancyActivityDirections private constructor() {
    companion object {
        /**
         * fromQuickFilter has a default but comes before the required query. To leave it out,
         * callers must pass query by name.
         */
        fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String): NavDirections =
            MainFragmentGraphDirections.globalActionToRegionSuggest(
                fromQuickFilter,
                query,
            )

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(
                isFromQuickFilter,
            )

        fun actionGlobalFavorite(page: Int = 0): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite(
            page,
        )

        fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyActivity(
                companyId,
            )

        /**
         * The same screen can be opened from inside itself, for example to show another
         * subscription id.
         */
        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(
                subscribeId,
            )

        /**
         * Every parameter defaults to -1 or false, so a call with no arguments is valid.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false,
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(
            cvId,
            vacancyId,
            isSendAbAnalytics,
            isAfterRegistration,
        )

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
            MainFragmentGraphDirections.actionGlobalLoginActivity(
                forVacancy,
            )

        /**
         * The screen opens in single-vacancy mode unless told otherwise. availableVacancies may be
         * null, while targetVacancyId is required.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String,
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(
            singleVacancyMode,
            availableVacancies,
            targetVacancyId,
        )

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(
                responseId,
            )

        /**
         * The params bundle is passed along with no checks or copying here.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(
                ratingType,
                params,
            )
    }
}
