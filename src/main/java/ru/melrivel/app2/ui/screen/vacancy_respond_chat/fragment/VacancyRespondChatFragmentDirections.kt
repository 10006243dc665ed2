/*
 * Exposes the app's global navigation actions from the chat screen's scope. Each function passes
 * its arguments unchanged to the same-named MainFragmentGraphDirections function and returns the
 * NavDirections that function builds. Default values are declared here, so callers may leave those
 * arguments out.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * Silences the duplicate-code inspection for these pass-through wrappers.
 */
@Suppress("DuplicatedCode")
class VacancyRespondChatFragmentDirections private constructor() {
    /**
     * The companion object lets callers use the class name directly, and the private constructor
     * prevents instances.
     */
    companion object {

        /**
         * query has no default but follows a defaulted parameter, so a caller that leaves out
         * fromQuickFilter must pass query by name.
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ): NavDirections =
            MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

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

        fun actionGlobalCompanyActivity(
            companyId: Int
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(
            subscribeId: String
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * Every parameter has a default, so a call with no arguments compiles; the four values are
         * forwarded in this order.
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
         * To keep the default singleVacancyMode of true, pass availableVacancies and
         * targetVacancyId by name; availableVacancies accepts null.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyActivity(
                singleVacancyMode,
                availableVacancies,
                targetVacancyId
            )

        fun actionGlobalVacancyRespondChatFragment(
            responseId: Int
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        /**
         * The Bundle is handed over as is, with no keys added or checked.
         */
        fun actionGlobalRatingActivity(
            ratingType: RatingType,
            params: Bundle
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
