/*
 * Exposes the main fragment graph's global navigation actions under this activity's name. Each
 * method passes its arguments unchanged to MainFragmentGraphDirections and returns the
 * NavDirections built there. The private constructor leaves the companion as the only entry point.
 * Default values apply here before forwarding, so callers can omit those flags.
 */
package ru.melrivel.app2.ui.screen.profile_settings.activity

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class ProfileSettingsActivityDirections private constructor() {
    companion object {
        /**
         * fromQuickFilter has a default but comes before the required query, so a caller that
         * skips it must pass query by name.
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ): NavDirections =
            MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        /**
         * With no argument, page 0 is forwarded.
         */
        fun actionGlobalFavorite(page: Int = 0): NavDirections =
            MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * A bare call forwards (-1, -1, false, false).
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId, isSendAbAnalytics, isAfterRegistration)

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
            MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * singleVacancyMode defaults to true but precedes required parameters, so it can be
         * omitted only when the others are named. A null availableVacancies is forwarded as is.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode, availableVacancies, targetVacancyId)

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        /**
         * The Bundle is handed on untouched together with the rating type.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
