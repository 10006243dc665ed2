/*
 * Navigation directions for the unauthorized profile screen. The first action leads to the profile
 * fragment. Every other function forwards its arguments unchanged to MainFragmentGraphDirections,
 * so the main graph's global actions can be reached from this class too.
 */
package ru.melrivel.app2.ui.screen.profileunauthorized

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor means the class only holds its companion functions.
 */
class ProfileUnauthorizedFragmentDirections private constructor() {
  companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections carries only the action id and an
     * empty argument bundle.
     */
    public fun actionProfileUnauthorizedFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_unauthorizedFragment_to_profileFragment)

    /**
     * ids may be null, and selectedItemIndex is passed as is; nothing here checks it against ids.
     */
    public fun actionFavoriteFragmentToVacancyGraph(
      ids: IntArray?,
      selectedItemIndex: Int,
      filter: String?
    ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(ids,
        selectedItemIndex, filter)

    /**
     * filter defaults to null, so callers may leave it out.
     */
    public fun globalActionToFilterRegionSuggest(filter: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(filter)

    public fun actionSearchResultList(openedWithFilter: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(openedWithFilter)

    public fun globalActionToQuickFilterRegionSuggest(filter: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(filter)

    /**
     * isRegionSelect defaults to false when the caller does not pass it.
     */
    public fun globalActionToRadius(
      isRegionSelect: Boolean = false
    ): NavDirections = MainFragmentGraphDirections.globalActionToRadius(isRegionSelect)

    public fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    public fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    public fun actionGlobalVacancyGraph(
      ids: IntArray?,
      selectedItemIndex: Int,
      filter: String?
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(ids, selectedItemIndex,
        filter)

    public fun actionGlobalNotifications(): NavDirections =
        MainFragmentGraphDirections.actionGlobalNotifications()

    public fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    public fun actionGlobalProfile(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfile()

    public fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()

    public fun actionGlobalFavorite(): NavDirections =
        MainFragmentGraphDirections.actionGlobalFavorite()

    /**
     * The params Bundle is forwarded as given, together with the rating type.
     */
    public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

    /**
     * vacancyId is the only argument this action takes.
     */
    public fun actionGlobalCompanyFragment(
      vacancyId: Int
    ): NavDirections = MainFragmentGraphDirections.actionGlobalCompanyFragment(vacancyId)

    public fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()
  }
}
