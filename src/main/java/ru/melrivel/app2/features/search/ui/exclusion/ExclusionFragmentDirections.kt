/*
 * Gives the exclusion screen its navigation directions. Every function forwards unchanged to
 * MainFragmentGraphDirections, so the exclusion screen has no actions of its own and only reuses
 * the shared graph's global actions. Callers pass the returned NavDirections to a NavController.
 */
package ru.melrivel.app2.features.search.ui.exclusion

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class ExclusionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    /**
     * The nullable id array, the index and the nullable searchId are handed on unchecked.
     */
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

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    /**
     * The params Bundle is forwarded as given, not copied here.
     */
    fun actionGlobalRatingActivity(
      ratingType: RatingType,
      params: Bundle,
    ): NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    /**
     * searchId defaults to null when the caller omits it.
     */
    fun actionSearchResultList(searchId: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(searchId)

    /**
     * query defaults to null, as in globalActionToFilterRegionSuggest below.
     */
    fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

    fun globalActionToRespondCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

    /**
     * fromQuickFilter defaults to false.
     */
    fun globalActionToRadius(fromQuickFilter: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(fromQuickFilter)

    fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
