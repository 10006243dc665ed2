/*
 * Exposes, under the rating screen's name, the navigation actions shared through the main graph,
 * so callers can build NavDirections without referring to MainFragmentGraphDirections. Every
 * function is a one-line delegate that passes its arguments through unchanged and adds no action
 * of its own, so destination ids and argument Bundles come from that class.
 */
package ru.melrivel.app2.ui.screen.rating

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections

public class RatingActivityDirections {
  public companion object {
    /**
     * The null default applies only when a caller omits the argument, and it is then forwarded as
     * an explicit null rather than left to the delegate's own default.
     */
    public fun actionSearchResultList(`val`: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(`val`)

    public fun globalActionToFilterRegionSuggest(empty: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(empty)

    public fun globalActionToQuickFilterRegionSuggest(empty: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(empty)

    /**
     * isTop is always forwarded, so this false default takes precedence over any default in the
     * delegate.
     */
    public fun globalActionToRadius(isTop: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isTop)

    /**
     * This takes the same three arguments as actionGlobalVacancyGraph but goes through a distinct
     * action. Index is required, while ids and idsOriginal may be null.
     */
    public fun actionFavoriteFragmentToVacancyGraph(
      ids: IntArray?,
      index: Int,
      idsOriginal: String?,
    ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(ids, index,
        idsOriginal)

    public fun actionGlobalCompanyFragment(employerId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(employerId)

    public fun actionGlobalFavorite(): NavDirections =
        MainFragmentGraphDirections.actionGlobalFavorite()

    public fun actionGlobalNotifications(): NavDirections =
        MainFragmentGraphDirections.actionGlobalNotifications()

    public fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    public fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    /**
     * Params must be a non-null Bundle and is passed on as is, together with ratingType.
     */
    public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle):
        NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType,
        params)

    public fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    public fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    public fun actionGlobalVacancyGraph(ids: IntArray?, index: Int, idsOriginal: String?):
        NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(ids, index,
        idsOriginal)

    public fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()

    public fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
