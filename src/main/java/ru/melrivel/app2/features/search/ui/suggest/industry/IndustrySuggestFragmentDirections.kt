/*
 * Gives the industry suggest screen access to the graph-wide navigation actions by forwarding each
 * call to MainFragmentGraphDirections. It declares no actions of its own, so every NavDirections
 * returned comes from that shared object, with the same arguments and defaults.
 */
package ru.melrivel.app2.features.search.ui.suggest.industry

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion object as the only entry point, and nothing here
 * holds state.
 */
class IndustrySuggestFragmentDirections private constructor() {
  companion object {
    /**
     * searchId defaults to null, so a caller with no search to show can call this with no
     * arguments; the value is passed on unchanged.
     */
    fun actionSearchResultList(searchId: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(searchId = searchId)

    /**
     * vacancyIds may be null, and index is forwarded as given; nothing here checks that index lies
     * within the array.
     */
    fun actionFavoriteFragmentToVacancyGraph(
      vacancyIds: IntArray?,
      index: Int,
      source: String?
    ): NavDirections =
        MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(vacancyIds = vacancyIds,
            index = index, source = source)

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    fun actionGlobalNotifications(): NavDirections =
        MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalVacancyGraph(
      vacancyIds: IntArray?,
      index: Int,
      source: String?
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancyIds = vacancyIds,
        index = index, source = source)

    /**
     * companyId is a plain Int with no range check before it is forwarded.
     */
    fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId = companyId)

    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType = ratingType,
            params = params)

    /**
     * withParamsFromSearch defaults to false when omitted, and that value is forwarded as it is.
     */
    fun globalActionToRadius(withParamsFromSearch: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(withParamsFromSearch =
            withParamsFromSearch)

    /**
     * filterType defaults to null here and in the quick variant below; both forward it by name.
     */
    fun globalActionToFilterRegionSuggest(filterType: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(filterType = filterType)

    fun globalActionToQuickFilterRegionSuggest(filterType: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(filterType = filterType)

    /**
     * The respond actions take no arguments, so the returned direction carries only what the
     * shared graph object sets up.
     */
    fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
