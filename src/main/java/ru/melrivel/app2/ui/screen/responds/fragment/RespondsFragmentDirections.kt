/*
 * Lists the navigation actions available from the responds screen. All but one delegate unchanged
 * to MainFragmentGraphDirections, passing their arguments straight through.
 * actionRespondsFragmentToMainActivity is the only action defined here, built from a resource id
 * with no arguments. Each returned NavDirections carries an action id and an argument Bundle for a
 * NavController.
 */
package ru.melrivel.app2.ui.screen.responds.fragment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

public class RespondsFragmentDirections {
  public companion object {
    /**
     * Defaults here are forwarded explicitly, so they take precedence over any default the shared
     * action defines.
     */
    public fun actionSearchResultList(`val`: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(`val`)

    public fun globalActionToFilterRegionSuggest(empty: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(empty)

    public fun globalActionToQuickFilterRegionSuggest(empty: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(empty)

    public fun globalActionToRadius(isTop: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(isTop)

    /**
     * There are no defaults: index is required, and ids and idsOriginal accept null.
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
     * Params is a required, non-null Bundle forwarded unchanged with ratingType.
     */
    public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle):
        NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType,
        params)

    public fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    public fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    /**
     * This has the same parameters as actionFavoriteFragmentToVacancyGraph but resolves to the
     * global vacancy graph action.
     */
    public fun actionGlobalVacancyGraph(ids: IntArray?, index: Int, idsOriginal: String?):
        NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(ids, index,
        idsOriginal)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so no cvId
     * or other argument travels with this action.
     */
    public fun actionRespondsFragmentToMainActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_respondsFragment_to_mainActivity)

    public fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()

    public fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
