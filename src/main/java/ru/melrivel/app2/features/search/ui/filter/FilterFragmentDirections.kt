/*
 * Gives the filter screen its navigation directions. The two actions that carry an argument are
 * small classes that write it into a Bundle under a fixed key. Argument-free local actions are
 * built as ActionOnlyNavDirections from an action id. The rest forward to
 * MainFragmentGraphDirections' global actions. The companion functions are the entry points, and
 * each result is meant for a NavController.
 */
package ru.melrivel.app2.features.search.ui.filter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class FilterFragmentDirections private constructor() {
  /**
   * Value equality, hash and string form all rest on searchId alone.
   */
  class ActionFilterToSearchResultList(
    public val searchId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_filter_to_search_result_list

    /**
     * A new Bundle is built on each read. The key "searchId" has to match the argument name the
     * destination expects, and null is stored as a null string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchId", this.searchId)
        return result
      }

    public override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ActionFilterToSearchResultList) return false
      if (searchId != other.searchId) return false
      return true
    }

    /**
     * A null searchId hashes to 0, which agrees with equals, where two nulls compare equal.
     */
    public override fun hashCode(): Int {
      var result = searchId?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String =
        "ActionFilterToSearchResultList(searchId=$searchId)"
  }

  /**
   * Equality and hash rest only on isFromQuickFilter.
   */
  class ActionFilterToSubwayRadius(
    public val isFromQuickFilter: kotlin.Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_filter_to_subway_radius

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "isFromQuickFilter" has to match the destination's argument name.
        result.putBoolean("isFromQuickFilter", this.isFromQuickFilter)
        return result
      }

    public override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ActionFilterToSubwayRadius) return false
      if (isFromQuickFilter != other.isFromQuickFilter) return false
      return true
    }

    public override fun hashCode(): Int {
      // true hashes to 1 and false to 0.
      var result = if (isFromQuickFilter) 1 else 0
      return result
    }

    public override fun toString(): String =
        "ActionFilterToSubwayRadius(isFromQuickFilter=$isFromQuickFilter)"
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with empty arguments.
     */
    fun actionFilterToSuggestIndustry(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filter_to_suggest_industry)

    fun actionFilterToExclusion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filter_to_exclusion)

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionFavoriteFragmentToVacancyGraph(
      vacancyId: IntArray?,
      index: Int,
      searchId: String?,
    ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(vacancyId,
        index, searchId)

    fun actionGlobalVacancyGraph(
      vacancyId: IntArray?,
      index: Int,
      searchId: String?,
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancyId, index,
        searchId)

    /**
     * The parameter fromQuickFilter is stored as the isFromQuickFilter argument of the filter
     * screen's own subway-radius action.
     */
    fun actionFilterToSubwayRadius(fromQuickFilter: kotlin.Boolean = false): NavDirections =
        ActionFilterToSubwayRadius(fromQuickFilter)

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    /**
     * This uses the filter screen's own action id, while actionSearchResultList below uses the
     * shared graph's global action. Both take an optional searchId.
     */
    fun actionFilterToSearchResultList(searchId: String? = null): NavDirections =
        ActionFilterToSearchResultList(searchId)

    fun actionFilterToSuggestSpecialization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filter_to_suggest_specialization)

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalRatingActivity(
      ratingType: RatingType,
      params: Bundle,
    ): NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    fun actionSearchResultList(searchId: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(searchId)

    fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

    fun globalActionToRespondCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

    /**
     * This is the global radius action, distinct from actionFilterToSubwayRadius above, though
     * both default fromQuickFilter to false.
     */
    fun globalActionToRadius(fromQuickFilter: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(fromQuickFilter)

    fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
