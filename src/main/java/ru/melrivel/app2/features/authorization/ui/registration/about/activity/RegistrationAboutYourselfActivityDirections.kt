/*
 * Gives this activity's code access to the global actions of MainFragmentGraphDirections. Every
 * function forwards its arguments unchanged to the same-named MainFragmentGraphDirections function
 * and returns the NavDirections it produces. Nothing is stored between calls. The class cannot be
 * instantiated, so the companion functions are the only way in.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.activity

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class RegistrationAboutYourselfActivityDirections private constructor() {
    companion object {
        /**
         * A null query is forwarded as-is, and the main graph's action decides what it means.
         */
        fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

        fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
            MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

        /**
         * Defaults to false, so callers outside the quick filter can call it with no arguments.
         */
        fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
            MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

        fun globalActionToRespondNoCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondNoCv()

        fun globalActionToRespondCv(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondCv()

        fun globalActionToRespondChat(): NavDirections =
            MainFragmentGraphDirections.globalActionToRespondChat()

        fun actionSearchResultList(searchId: String? = null): NavDirections =
            MainFragmentGraphDirections.actionSearchResultList(searchId)

        /**
         * Page 0 is sent when no page is given.
         */
        fun actionGlobalFavorite(page: Int = 0): NavDirections =
            MainFragmentGraphDirections.actionGlobalFavorite(page)

        fun actionGlobalNotifications(): NavDirections =
            MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalSearch(): NavDirections =
            MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalProfile(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
            MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
            MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

        fun actionGlobalSubscribeVacancy(): NavDirections =
            MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

        /**
         * availableVacancies and searchId may be null, but targetVacancyId is required and passed
         * as a String.
         */
        fun actionGlobalVacancyGraph(availableVacancies: IntArray?, targetVacancyId: String, searchId: String?): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyGraph(availableVacancies, targetVacancyId, searchId)

        /**
         * isFromSnippet defaults to false, while responseId has no default and must be supplied.
         */
        fun actionGlobalVacancyRespondChatFragment(responseId: Int, isFromSnippet: Boolean = false): NavDirections =
            MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId, isFromSnippet)

        /**
         * Both ratingType and params are required and are forwarded unchanged.
         */
        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
            MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
    }
}
