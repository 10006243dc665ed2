/*
 * Builds the NavDirections objects used to navigate from this fragment. One action is defined
 * here: it packs a vacancy id list and a target vacancy id into a Bundle under fixed keys. Every
 * other factory passes its arguments unchanged to MainFragmentGraphDirections. The private
 * constructor means callers use only the companion functions.
 */
package ru.melrivel.app2.ui.screen.search_result_by_id.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

public class SearchResultByIdFragmentDirections private constructor() {
  /**
   * Private, so it can only be created through the companion factory. availableVacancies may be
   * null; putIntArray then stores null under its key.
   */
  private data class SearchResultByIdFragmentToVacancyActivity(
    public val availableVacancies: IntArray?,
    public val targetVacancyId: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.searchResultByIdFragment_to_vacancyActivity

    /**
     * Builds a new Bundle on every read. The key strings must match the argument names the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putString("target_vacancy_id", this.targetVacancyId)
        return result
      }
  }

  public companion object {
    public fun searchResultByIdFragmentToVacancyActivity(
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = SearchResultByIdFragmentToVacancyActivity(availableVacancies,
        targetVacancyId)

    /**
     * A defaulted parameter comes before a required one, so callers who skip fromQuickFilter must
     * name query, as in globalActionToRegionSuggest(query = "x").
     */
    public fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String):
        NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter,
        query)

    public fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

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
     * Every parameter has a default, so actionGlobalCvActivity() passes cvId = -1, vacancyId = -1
     * and both flags as false.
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
     * singleVacancyMode defaults to true. The local vacancy action above has no such flag.
     */
    public fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
        availableVacancies, targetVacancyId)

    public fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

    public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }
}
