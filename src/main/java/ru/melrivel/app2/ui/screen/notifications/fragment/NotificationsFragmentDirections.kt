/*
 * Builds NavDirections for leaving the notifications screen. The nested data class pairs the
 * action id of the CV views destination with a Bundle holding the CV id, and that bundle is
 * rebuilt on each read of arguments. Every other factory in the companion passes its parameters
 * unchanged to MainFragmentGraphDirections, exposing the main graph's global actions under this
 * class's name. The private constructor leaves the companion as the only way in.
 */
package ru.melrivel.app2.ui.screen.notifications.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

@Suppress("ClassName")
class NotificationsFragmentDirections private constructor() {
    /**
     * equals and hashCode come from cvId alone; actionId is a body property and takes no part in
     * them.
     */
    data class ActionNotificationsFragmentToCvViewsFragment(
        val cvId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_notificationsFragment_to_cvViewsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is "cv_id", not the property name, so whatever reads this bundle must
                // use that spelling.
                result.putInt("cv_id", this.cvId)
                return result
            }
    }

    companion object {
        public fun actionNotificationsFragmentToCvViewsFragment(cvId: Int): NavDirections =
            ActionNotificationsFragmentToCvViewsFragment(cvId)

        /**
         * Defaults here (a null query, and false for isNeedResetRegion below) are applied before
         * forwarding, so calls through this class always pass an explicit value on.
         */
        public fun actionSearchResultList(query: String? = null): NavDirections =
            MainFragmentGraphDirections.actionSearchResultList(query)

        public fun actionFavoriteFragmentToVacancyGraph(
            candidates: IntArray?,
            startPosition: Int,
            query: String?
        ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(
            candidates, startPosition, query)

        public fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

        /**
         * params goes on as the same Bundle reference along with ratingType; this method makes no
         * copy.
         */
        public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle):
                NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType,
            params)

        public fun actionGlobalVacancyGraph(
            candidates: IntArray?,
            startPosition: Int,
            query: String?
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(candidates,
            startPosition, query)

        public fun actionGlobalSearch(): NavDirections =
            MainFragmentGraphDirections.actionGlobalSearch()

        public fun actionGlobalNotifications(): NavDirections =
            MainFragmentGraphDirections.actionGlobalNotifications()

        public fun actionGlobalProfile(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfile()

        public fun actionGlobalProfileUnauthorized(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        public fun actionGlobalFavorite(): NavDirections =
            MainFragmentGraphDirections.actionGlobalFavorite()

        public fun actionGlobalSubscribeVacancy(): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

        public fun globalActionToRespondNoCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondNoCv()

        public fun globalActionToQuickFilterRegionSuggest(query: String? = null):
                NavDirections = MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

        public fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

        public fun globalActionToRespondCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondCv()

        public fun globalActionToRadius(isNeedResetRegion: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(isNeedResetRegion)
    }
}
