/*
 * Lets the profession suggest screen reach the global actions of the main fragment graph. Each
 * function forwards its arguments to the same-named function of MainFragmentGraphDirections and
 * returns the NavDirections it gives. Callers use only the companion object, since the class
 * itself cannot be created from outside.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.profession.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * Because the constructor is private, no instance is ever created and only the companion functions
 * are used.
 */
class SuggestProfessionFragmentDirections private constructor() {
  companion object {
    /**
     * fromQuickFilter has a default but comes before the required query, so a caller who leaves it
     * out must name the argument, for example globalActionToRegionSuggest(query = text).
     */
    fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String):
        NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter,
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
     * All four parameters are optional; opening a CV screen without ids passes -1 for both cvId
     * and vacancyId.
     */
    fun actionGlobalCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false,
    ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId,
        isSendAbAnalytics, isAfterRegistration)

    fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
        MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

    /**
     * As with the region action, leaving out singleVacancyMode means the later arguments must be
     * named. availableVacancies is nullable but still has to be passed.
     */
    fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String,
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
        availableVacancies, targetVacancyId)

    fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

    /**
     * Both the rating type and the Bundle are required and are passed on to the graph action.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }
}
