/*
 * Produces NavDirections objects for every navigation the profile screen can start. Most companion
 * methods forward unchanged to MainFragmentGraphDirections, so global actions are defined once for
 * the whole graph. The two private data classes and the ActionOnlyNavDirections call cover the
 * actions local to this screen. Each local action pairs an action id from R with a Bundle whose
 * key must match the argument name the destination reads. The private constructor leaves the
 * companion as the only way in.
 */
package ru.melrivel.app2.ui.screen.profile.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class ProfileFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same cvId are equal; callers that pass no cv get the
     * default of -1.
     */
    private data class ActionProfileFragmentToRespondsFragment(
        val cvId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_profileFragment_to_respondsFragment

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not alter later
         * reads; the key here is cvId.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("cvId", this.cvId)
            return result
        }
    }

    private data class ActionProfileFragmentToCvViewsFragment(
        val cvId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_profileFragment_to_cvViewsFragment

        /**
         * Uses the key cv_id, unlike the responds action, and has no default, so callers must
         * supply an id.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("cv_id", this.cvId)
            return result
        }
    }

    companion object {
        fun globalActionToRespondNoCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondNoCv()

        fun globalActionToRespondCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondCv()

        fun globalActionToFilterRegionSuggest(country: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToFilterRegionSuggest(country)

        fun globalActionToQuickFilterRegionSuggest(country: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(country)

        fun globalActionToRadius(fromQuickFilter: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(fromQuickFilter)

        fun actionSearchResultList(region: String? = null): NavDirections =
            MainFragmentGraphDirections.actionSearchResultList(region)

        /**
         * Returns the NavDirections type, so the data class stays hidden outside
         * ProfileFragmentDirections.
         */
        fun actionProfileFragmentToRespondsFragment(cvId: Int = -1): NavDirections =
            ActionProfileFragmentToRespondsFragment(cvId)

        fun actionGlobalNotifications(): NavDirections =
            MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionFavoriteFragmentToVacancyGraph(vacancyIds: IntArray?, vacancyId: Int, analyticsSource: String?): NavDirections =
            MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(vacancyIds, vacancyId, analyticsSource)

        fun actionGlobalSubscribeVacancy(): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

        /**
         * This action needs no arguments, so an ActionOnlyNavDirections holding only the action id
         * is enough.
         */
        fun actionProfileFragmentToSuitableResult(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_suitableResult)

        fun actionProfileFragmentToCvViewsFragment(cvId: Int): NavDirections =
            ActionProfileFragmentToCvViewsFragment(cvId)

        fun actionGlobalFavorite(): NavDirections =
            MainFragmentGraphDirections.actionGlobalFavorite()

        fun actionGlobalCompanyFragment(employerId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyFragment(employerId)

        fun actionGlobalProfileUnauthorized(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalProfile(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalVacancyGraph(
            vacancyIds: IntArray?,
            vacancyId: Int,
            analyticsSource: String?
        ): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancyIds, vacancyId, analyticsSource)

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
