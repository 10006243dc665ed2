/*
 * Builds the NavDirections objects for the navigation actions that leave the search result screen.
 * Each object pairs an action resource id with a Bundle of its arguments. Actions that take
 * arguments use private data classes, which build their Bundle from their fields. Actions with no
 * arguments use ActionOnlyNavDirections, and the global actions hand off to
 * MainFragmentGraphDirections. Callers reach all of them only through the companion factory
 * methods, and the private constructor stops anyone from creating the outer class.
 */
package ru.melrivel.app2.ui.screen.search_result.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchResultFragmentDirections private constructor() {
  private data class ActionSearchResultFragmentToSearchFilterActivity(
    public val filterType: Int
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_searchResultFragment_to_searchFilterActivity

    /**
     * arguments is a getter, so each read builds a new Bundle from the fields. A caller that
     * changes one returned Bundle does not affect the next one.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("filterType", this.filterType)
      return result
    }
  }

  private data class ActionSearchResultFragmentToSearchResultByTagActivity(
    public val groupTag: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_searchResultFragment_to_searchResultByTagActivity

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("groupTag", this.groupTag)
      return result
    }
  }

  /**
   * availableVacancies may be null, and putIntArray still stores that null under its key. The
   * destination therefore always finds the key present, even when no array was passed.
   */
  private data class ActionSearchResultFragmentToVacancyActivity(
    public val singleVacancyMode: Boolean = true,
    public val availableVacancies: IntArray?,
    public val targetVacancyId: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_searchResultFragment_to_vacancyActivity

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("single_vacancy_mode", this.singleVacancyMode)
      result.putIntArray("available_vacancies", this.availableVacancies)
      result.putString("target_vacancy_id", this.targetVacancyId)
      return result
    }
  }

  private data class ActionSearchResultFragmentToSearchResultByIdFragment(
    public val ids: IntArray
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_searchResultFragment_to_searchResultByIdFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putIntArray("ids", this.ids)
      return result
    }
  }

  /**
   * These are the only way to create these directions. Each one returns the NavDirections
   * interface, so the concrete class behind an action stays hidden.
   */
  public companion object {
    public fun actionSearchResultFragmentToSearchFilterActivity(filterType: Int): NavDirections =
        ActionSearchResultFragmentToSearchFilterActivity(filterType)

    /**
     * Actions with no arguments carry only their resource id, and their arguments Bundle is empty.
     */
    public fun actionFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_feedback)

    public fun backToSearch(): NavDirections = ActionOnlyNavDirections(R.id.back_to_search)

    public fun actionSearchResultFragmentToSearchResultByTagActivity(groupTag: String): NavDirections =
        ActionSearchResultFragmentToSearchResultByTagActivity(groupTag)

    /**
     * The default on singleVacancyMode comes before required parameters. To rely on it, a caller
     * must name the remaining arguments, e.g.
     * actionSearchResultFragmentToVacancyActivity(availableVacancies = null, targetVacancyId =
     * "42"), which passes true, null, "42".
     */
    public fun actionSearchResultFragmentToVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = ActionSearchResultFragmentToVacancyActivity(singleVacancyMode,
        availableVacancies, targetVacancyId)

    public fun actionSearchResultFragmentToSearchResultByIdFragment(ids: IntArray): NavDirections =
        ActionSearchResultFragmentToSearchResultByIdFragment(ids)

    public fun actionSearchResultFragmentToSearchLocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchResultFragment_to_searchLocationFragment)

    /**
     * The global actions pass their arguments unchanged to MainFragmentGraphDirections, which
     * supplies their action ids and Bundles. As with the vacancy action, a caller who keeps the
     * fromQuickFilter default must name query.
     */
    public fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String):
        NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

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
     * Every parameter has a default, so a bare actionGlobalCvActivity() is valid and passes -1,
     * -1, false, false.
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
     * Takes the same arguments as the screen's own vacancy action but resolves through the shared
     * graph directions, so it uses their action id instead of
     * R.id.action_searchResultFragment_to_vacancyActivity.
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
