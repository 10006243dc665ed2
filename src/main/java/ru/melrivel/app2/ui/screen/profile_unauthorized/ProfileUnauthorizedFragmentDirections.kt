/*
 * Builds the NavDirections that the unauthorized profile screen uses to navigate elsewhere. Two
 * factories are built here: the login action carries its `forVacancy` flag in a Bundle, and the
 * move to the profile screen carries only an action ID. Every other factory passes its arguments
 * unchanged to `MainFragmentGraphDirections`, so defaults and required parameters match that
 * class.
 */
package ru.melrivel.app2.ui.screen.profile_unauthorized

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion factories as the only way to get directions from
 * this class.
 */
class ProfileUnauthorizedFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginActivity(
      forVacancy: Boolean = false
    ): NavDirections = ActionGlobalLoginActivity(forVacancy)

    /**
     * `ActionOnlyNavDirections` carries only the action ID, with no arguments, so the profile
     * screen receives nothing from here.
     */
    fun actionProfileUnauthorizedFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_unauthorizedFragment_to_profileFragment)

    /**
     * `query` has no default, so a caller that keeps the default `fromQuickFilter` must pass
     * `query` by name.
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
     * The `-1` defaults are forwarded as they are, so any meaning of `-1` is decided by the
     * destination, not here.
     */
    fun actionGlobalCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false
    ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId,
        isSendAbAnalytics, isAfterRegistration)

    /**
     * Only `singleVacancyMode` has a default (true); the vacancy array and target ID must always
     * be supplied.
     */
    fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray,
      targetVacancyId: String
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
        availableVacancies, targetVacancyId)

    fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle):
        NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }

  /**
   * Being a data class, two instances with the same `forVacancy` value compare equal.
   */
  private data class ActionGlobalLoginActivity(
    val forVacancy: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_loginActivity

    /**
     * A new Bundle is built on each read, so changing one returned Bundle does not affect later
     * reads; the receiver must read the key "forVacancy".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("forVacancy", this.forVacancy)
      return result
    }
  }
}
