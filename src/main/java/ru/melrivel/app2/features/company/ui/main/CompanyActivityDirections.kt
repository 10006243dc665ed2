/*
 * Lists the global navigation actions available from the company activity. Each one forwards its
 * arguments unchanged to the same-named factory in MainFragmentGraphDirections and returns the
 * resulting NavDirections. The defaults here let callers leave out optional values, such as page 0
 * or cvId and vacancyId of -1. The private constructor leaves only the companion functions
 * callable.
 */
package ru.melrivel.app2.features.company.ui.main

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class CompanyActivityDirections private constructor() {
  companion object {
    /**
     * fromQuickFilter defaults to false, so a caller outside the quick filter passes only the
     * query.
     */
    fun globalActionToRegionSuggest(
        fromQuickFilter: Boolean = false,
        query: String
    ): NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

    /**
     * This uses the parameter name isFromQuickFilter, unlike fromQuickFilter in the region action;
     * named-argument callers must use the matching spelling.
     */
    fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

    fun actionGlobalFavorite(page: Int = 0): NavDirections =
        MainFragmentGraphDirections.actionGlobalFavorite(page)

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

    fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

    /**
     * Every parameter has a default, so calling actionGlobalCvActivity() passes -1, -1, false and
     * false.
     */
    fun actionGlobalCvActivity(
        cvId: Int = -1,
        vacancyId: Int = -1,
        isSendAbAnalytics: Boolean = false,
        isAfterRegistration: Boolean = false
    ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(
            cvId,
            vacancyId,
            isSendAbAnalytics,
            isAfterRegistration
    )

    /**
     * forVacancy defaults to false for a login that is not started from a vacancy.
     */
    fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
        MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

    /**
     * Only singleVacancyMode has a default of true; the vacancy array and the target id must
     * always be supplied.
     */
    fun actionGlobalVacancyActivity(
        singleVacancyMode: Boolean = true,
        availableVacancies: IntArray,
        targetVacancyId: String
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(
			singleVacancyMode,
			availableVacancies,
			targetVacancyId
		)

    fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

    /**
     * Both arguments are required. The params Bundle is handed through as given, with no keys
     * added here.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }
}
