/*
 * Navigation directions available from the change-region bottom sheet. Two actions are local: each
 * is a NavDirections data class that pairs a fixed action id from R with a Bundle holding one
 * nullable string argument, built anew on every read of arguments. The remaining companion
 * functions expose the main graph's global and shared actions by forwarding each call, with its
 * arguments unchanged, to MainFragmentGraphDirections. A screen can therefore reach all of them
 * through this one class.
 */
package ru.melrivel.app2.features.search.ui.changeregion

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor stops the class from being instantiated outside it, which leaves the
 * companion functions as the entry point.
 */
class ChangeRegionBottomSheetDialogFragmentDirections private constructor() {
  data class ActionChangeCityToRegionSuggest(
    val query: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_change_city_to_region_suggest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null query is still written under the query key, so the destination finds the key
        // mapped to null rather than no key at all.
        result.putString("query", this.query)
        return result
      }
  }

  data class ActionChangeCityToVacancyList(
    val searchId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_change_city_to_vacancy_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchId", this.searchId)
        return result
      }
  }

  companion object {
    /**
     * These two factories return the NavDirections type, which hides the concrete data classes
     * from callers. Both default their argument to null.
     */
    fun actionChangeCityToRegionSuggest(query: String? = null): NavDirections =
        ActionChangeCityToRegionSuggest(query)

    fun actionChangeCityToVacancyList(searchId: String? = null): NavDirections =
        ActionChangeCityToVacancyList(searchId)

    /**
     * Forwarders without a declared return type take whatever type MainFragmentGraphDirections
     * returns for that action.
     */
    fun actionFavoriteFragmentToVacancyGraph(data: IntArray?, startFrom: Int,
        searchId: String?) =
        MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(data, startFrom, searchId)

    fun actionGlobalCompanyFragment(companyId: Int) =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalNotifications(): NavDirections =
        MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle) =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    fun actionGlobalVacancyGraph(data: IntArray?, startFrom: Int,
        searchId: String?) =
        MainFragmentGraphDirections.actionGlobalVacancyGraph(data, startFrom, searchId)

    fun actionSearchResultList(query: String? = null) =
        MainFragmentGraphDirections.actionSearchResultList(query)

    fun globalActionToFilterRegionSuggest(query: String? = null) =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

    fun globalActionToQuickFilterRegionSuggest(query: String? = null) =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

    fun globalActionToRadius(hasRegion: Boolean = false) =
        MainFragmentGraphDirections.globalActionToRadius(hasRegion)

    fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
