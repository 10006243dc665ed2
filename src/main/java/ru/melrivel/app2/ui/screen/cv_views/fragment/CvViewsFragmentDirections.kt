/*
 * Lists the global navigation actions that can be started from the CV views screen, each as a
 * NavDirections factory. Every function passes its arguments unchanged to the function of the same
 * name in MainFragmentGraphDirections, which defines the destinations and argument keys.
 */
package ru.melrivel.app2.ui.screen.cv_views.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor means the class is never created. It only groups the companion
 * functions.
 */
class CvViewsFragmentDirections private constructor() {
    companion object {
        /**
         * fromQuickFilter has a default but query does not, so a caller that leaves out the flag
         * must pass query by name.
         */
        fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String): NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections = MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        /**
         * When no page is given, page 0 is sent.
         */
        fun actionGlobalFavorite(page: Int = 0): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyActivity(companyId: Int): NavDirections = MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

        fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

        /**
         * All four parameters have defaults. If a caller leaves out cvId or vacancyId, -1 is
         * forwarded as that id.
         */
        fun actionGlobalCvActivity(
            cvId: Int = -1,
            vacancyId: Int = -1,
            isSendAbAnalytics: Boolean = false,
            isAfterRegistration: Boolean = false
        ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId, isSendAbAnalytics,
            isAfterRegistration)

        fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections = MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

        /**
         * singleVacancyMode defaults to true but comes before two required parameters, so it can
         * only be left out if the later ones are named. availableVacancies may be null.
         */
        fun actionGlobalVacancyActivity(
            singleVacancyMode: Boolean = true,
            availableVacancies: IntArray?,
            targetVacancyId: String
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
            availableVacancies,
            targetVacancyId)

        fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
