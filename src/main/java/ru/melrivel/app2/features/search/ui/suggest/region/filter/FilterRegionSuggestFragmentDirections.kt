/*
 * Builds navigation actions for the filter region suggest screen. Each function passes its
 * arguments straight to the matching function in MainFragmentGraphDirections and returns that
 * NavDirections as it is. Nothing is cached or shared between calls. Optional parameters get their
 * defaults here, before delegating.
 */
package ru.melrivel.app2.features.search.ui.suggest.region.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * No instance can be made from outside, so the actions are reached only through the companion
 * object.
 */
class FilterRegionSuggestFragmentDirections private constructor() {
  companion object {
    /**
     * The vacancies array and clickedVacancyId accept null. clickedPosition is always a plain Int.
     */
    fun actionFavoriteFragmentToVacancyGraph(vacancies: IntArray?, clickedPosition: Int, clickedVacancyId: String?): NavDirections =
      MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(vacancies, clickedPosition, clickedVacancyId)

    fun actionGlobalCompanyFragment(compId: Int): NavDirections =
      MainFragmentGraphDirections.actionGlobalCompanyFragment(compId)

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    /**
     * The caller must supply both the RatingType and a non-null Bundle of params.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
      MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalSubscribeVacancy(): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    /**
     * This takes the same arguments as actionFavoriteFragmentToVacancyGraph but delegates to the
     * global vacancy graph action.
     */
    fun actionGlobalVacancyGraph(vacancyIds: IntArray?, clickedPosition: Int, clickedVacancyId: String?):
      NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancyIds, clickedPosition, clickedVacancyId)

    /**
     * searchResultArgs defaults to null when it is omitted.
     */
    fun actionSearchResultList(searchResultArgs: String? = null): NavDirections =
      MainFragmentGraphDirections.actionSearchResultList(searchResultArgs)
    /**
     * search defaults to null here and in the quick filter variant below.
     */
    fun globalActionToFilterRegionSuggest(search: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(search)

    fun globalActionToQuickFilterRegionSuggest(search: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(search)

    /**
     * Without an argument, false is what reaches the delegate.
     */
    fun globalActionToRadius(isFilter: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isFilter)

    fun globalActionToRespondCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToRespondNoCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
