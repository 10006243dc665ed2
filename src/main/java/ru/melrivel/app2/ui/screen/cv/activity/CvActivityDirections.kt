/*
 * Exposes the global navigation actions reachable from the CV activity. Each one forwards to the
 * matching MainFragmentGraphDirections function with the same arguments in the same order. Callers
 * use the companion functions and pass the returned NavDirections to a navigation controller.
 */
package ru.melrivel.app2.ui.screen.cv.activity

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion object as the only way to reach these functions.
 */
class CvActivityDirections private constructor() {
    companion object {
        /**
         * query has no default, so a caller that leaves out fromQuickFilter must pass query by
         * name.
         */
        fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String): NavDirections =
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

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * These defaults equal those of CvActivityArgs, whose fromBundle yields the same values
         * when keys are absent.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(
            cvId, vacancyId, isSendAbAnalytics, isAfterRegistration
        )

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
            MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * singleVacancyMode defaults to true, but the two parameters after it have no defaults. It
         * can be left out only in a call that uses named arguments, and availableVacancies may be
         * null.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(
            singleVacancyMode, availableVacancies, targetVacancyId
        )

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        /**
         * params is a Bundle that is passed through unchanged alongside the RatingType.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)


    }
}
