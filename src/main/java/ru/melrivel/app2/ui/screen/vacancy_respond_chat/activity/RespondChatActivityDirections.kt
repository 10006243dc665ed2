/*
 * Exposes the global navigation actions to this activity's code by passing each call unchanged to
 * MainFragmentGraphDirections, so callers get the same NavDirections as the main graph produces.
 * The private constructor leaves only the companion functions usable. Defaults declared here apply
 * before the call is passed on, so a caller who omits an argument gets this file's default, not
 * the delegate's.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class RespondChatActivityDirections private constructor() {

    companion object {
        fun actionGlobalFavorite(page: Int = 0) = MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications() = MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch() = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile() = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized() =
            MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(companyId: Int) =
            MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String) =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)


        /**
         * Both ids default to -1 and are passed by position, so this parameter order must match
         * the delegate's.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ) =
            MainFragmentGraphDirections.actionGlobalCvActivity(
                cvId,
                vacancyId,
                isSendAbAnalytics,
                isAfterRegistration
            )

        fun actionGlobalLoginActivity(forVacancy: Boolean = false) =
            MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * fromQuickFilter has a default but query does not, so callers who skip fromQuickFilter
         * must name query; named arguments keep the delegate call independent of its parameter
         * order.
         */
        fun globalActionToRegionSuggest(
            fromQuickFilter: Boolean = false,
            query: String
        ) = MainFragmentGraphDirections.globalActionToRegionSuggest(
            fromQuickFilter = fromQuickFilter,
            query = query
        )

        fun globalActionToRadius(isFromQuickFilter: Boolean = false) =
            MainFragmentGraphDirections.globalActionToRadius(
                isFromQuickFilter = isFromQuickFilter
            )

        /**
         * The defaulted singleVacancyMode comes before required parameters, so omitting it forces
         * named arguments; the declared return type exposes only NavDirections.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray,
            targetVacancyId: String
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode, availableVacancies, targetVacancyId)

        fun actionGlobalVacancyRespondChatFragment(responseId: Int) =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle) =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
