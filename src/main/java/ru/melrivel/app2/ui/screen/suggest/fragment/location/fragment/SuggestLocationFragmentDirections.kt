/*
 * Exposes the graph-wide navigation actions under this fragment's name: each companion function
 * passes its arguments unchanged to the same-named function on MainFragmentGraphDirections and
 * returns that NavDirections. The private constructor leaves only the companion functions usable.
 * Defaults let callers omit arguments; a required parameter after a defaulted one, such as query,
 * must be passed by name when the default is skipped.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.location.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class SuggestLocationFragmentDirections private constructor() {
  companion object {
    /**
     * For example, globalActionToRegionSuggest(query = "abc") forwards (false, "abc").
     */
    public fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String):
        NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter,
        query)

    public fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

    /**
     * Called with no argument, this forwards page 0.
     */
    public fun actionGlobalFavorite(page: Int = 0): NavDirections =
        MainFragmentGraphDirections.actionGlobalFavorite(page)

    public fun actionGlobalNotifications(): NavDirections =
        MainFragmentGraphDirections.actionGlobalNotifications()

    public fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    public fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    public fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    public fun actionGlobalCompanyActivity(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

    public fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

    /**
     * With no arguments this forwards (-1, -1, false, false); any id left out stays -1.
     */
    public fun actionGlobalCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false
    ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId,
        isSendAbAnalytics, isAfterRegistration)

    public fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections =
        MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

    /**
     * singleVacancyMode defaults to true, availableVacancies may be null and is passed on as is,
     * and targetVacancyId is a String, unlike the Int ids of the other actions.
     */
    public fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
        availableVacancies, targetVacancyId)

    public fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

    /**
     * The ratingType and the params Bundle are both passed on unchanged.
     */
    public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }
}
