/*
 * Builds navigation actions for the location suggest screen. Each function forwards its arguments
 * unchanged to the function of the same name in MainFragmentGraphDirections and returns the
 * NavDirections it gets back. No state is kept between calls. The only logic of its own is the
 * default values on the optional parameters, which are filled in before delegating.
 */
package ru.melrivel.app2.features.search.ui.suggest.location

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion object as the only way in, so every action is
 * called on the class name.
 */
class LocationSuggestFragmentDirections private constructor() {
  companion object {
    /**
     * Only clickedPosition is non-null here. The id array and the clicked id may be null and are
     * passed through as they are.
     */
    fun actionFavoriteFragmentToVacancyGraph(favoriteIds: IntArray?, clickedPosition: Int, clickedVacancyId: String?): NavDirections =
        MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(favoriteIds, clickedPosition, clickedVacancyId)

    fun actionGlobalCompanyFragment(compId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(compId)

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    /**
     * params must be a real Bundle, even one with no entries, because the parameter is non-null.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalSubscribeVacancy(): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    fun actionGlobalVacancyGraph(vacancyIds: IntArray?, clickedPosition: Int, clickedVacancyId: String?): NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancyIds, clickedPosition, clickedVacancyId)

    /**
     * A call with no argument sends null as searchResultArgs.
     */
    fun actionSearchResultList(searchResultArgs: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(searchResultArgs)
    /**
     * Both region suggest actions default search to null, so a bare call gives the delegate no
     * query text.
     */
    fun globalActionToFilterRegionSuggest(search: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(search)

    fun globalActionToQuickFilterRegionSuggest(search: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(search)

    /**
     * A bare call forwards isFilter as false.
     */
    fun globalActionToRadius(isFilter: Boolean = false): NavDirections =
      MainFragmentGraphDirections.globalActionToRadius(isFilter)

    fun globalActionToRespondCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToRespondNoCv(): NavDirections = MainFragmentGraphDirections.globalActionToRespondNoCv()

  }
}
