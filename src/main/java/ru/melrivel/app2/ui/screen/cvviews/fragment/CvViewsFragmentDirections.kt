/*
 * Gives the CV views screen the graph-wide navigation actions by passing each call, with the same
 * arguments, to MainFragmentGraphDirections. The screen defines no actions of its own. Default
 * values such as a null query, a null searchText or a false isOnlyRegion are repeated here, so
 * callers can leave them out just as they would on the graph-level actions.
 */
package ru.melrivel.app2.ui.screen.cvviews.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class CvViewsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    /**
     * The rating type and the params Bundle are passed on unchanged.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()

    /**
     * Here searchId has no default, unlike the suitable-result factory, so callers must pass it
     * even when it is null.
     */
    fun actionGlobalVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: Int,
      searchId: String?
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(availableVacancies,
        targetVacancyId, searchId)

    fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

    fun actionSearchResultList(query: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(query)

    fun globalActionToFilterRegionSuggest(searchText: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(searchText)

    fun globalActionToQuickFilterRegionSuggest(searchText: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(searchText)

    fun globalActionToRadius(isOnlyRegion: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isOnlyRegion)

    /**
     * Takes the same three arguments as actionGlobalVacancyGraph but forwards them to the
     * favorite-to-vacancy action of the graph.
     */
    fun actionFavoriteFragmentToVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: Int,
      searchId: String?
    ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(availableVacancies,
        targetVacancyId, searchId)
  }
}
