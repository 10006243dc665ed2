/*
 * Lists the destinations the subway suggestion screen can navigate to by wrapping
 * MainFragmentGraphDirections. Each companion function calls the function of the same name there
 * with its own arguments in the same order and returns that NavDirections unchanged. The class
 * keeps no state and cannot be instantiated, so a caller uses it as
 * SubwaySuggestFragmentDirections.actionGlobalSearch() and hands the result to a NavController.
 * Default parameter values are resolved here before the call is forwarded.
 */
package ru.melrivel.app2.features.search.ui.suggest.subway

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

class SubwaySuggestFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSubscribeVacancy(): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancy()
    
    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()
    
    fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()
    
    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()
    
    /**
     * This function neither checks nor alters params; it is handed on next to ratingType.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalVacancyGraph(
      parsedVacancyIds: IntArray?,
      currentVacancyId: Int,
      query: String?
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(parsedVacancyIds,
        currentVacancyId, query)
    
    /**
     * Takes the same three arguments as actionGlobalVacancyGraph but forwards them to a separate
     * action, so swapping one call for the other changes which graph action the NavController
     * runs.
     */
    fun actionFavoriteFragmentToVacancyGraph(
      parsedVacancyIds: IntArray?,
      currentVacancyId: Int,
      query: String?
    ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(parsedVacancyIds,
        currentVacancyId, query)
    
    fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)
    
    fun actionSearchResultList(query: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(query)
    
    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()
    
    fun globalActionToRespondCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondCv()
    
    fun globalActionToRespondNoCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondNoCv()
    
    /**
     * Called with no argument, this forwards showHideActionbar = false.
     */
    fun globalActionToRadius(
      showHideActionbar: Boolean = false
    ): NavDirections = MainFragmentGraphDirections.globalActionToRadius(showHideActionbar)
    
    /**
     * Both region-suggest functions default query to null; they differ only in which graph action
     * they forward to.
     */
    fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)
    
    fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)
    
    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()
  }
}
