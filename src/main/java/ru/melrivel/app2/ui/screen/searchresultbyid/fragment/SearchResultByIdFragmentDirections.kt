/*
 * Lists the navigation actions available from the search-results-by-id screen. All but one
 * companion method forward unchanged to MainFragmentGraphDirections. The exception,
 * searchResultByIdFragmentToVacancyGraph, builds the local SearchResultByIdFragmentToVacancyGraph,
 * which carries its own action id and packs the vacancy arguments into a Bundle. The private
 * constructor makes the companion the only entry point, and each method returns a NavDirections
 * for a NavController to navigate with.
 */
package ru.melrivel.app2.ui.screen.searchresultbyid.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class SearchResultByIdFragmentDirections private constructor() {
    /**
     * Value holder for the screen-specific vacancy action. Its three fields are read only when
     * arguments is requested, so each access builds a fresh Bundle.
     */
    data class SearchResultByIdFragmentToVacancyGraph(
        val availableVacancies: IntArray?,
        val targetVacancyId: Int,
        val searchId: String?
    ) : NavDirections {
        /**
         * Resolves to a resource id from R, tying this action to the graph entry of that id rather
         * than to a global action.
         */
        override val actionId: Int get() = R.id.searchResultByIdFragment_to_vacancyGraph

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putIntArray("available_vacancies", this.availableVacancies)
            result.putInt("target_vacancy_id", this.targetVacancyId)
            result.putString("searchId", this.searchId)
            return result
        }
    }

    companion object {
        fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

        fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

        fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

        fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

        fun actionGlobalProfileUnauthorized(): NavDirections =
                    MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

        fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
                    MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

        fun globalActionToFilterRegionSuggest(requestKey: String? = null): NavDirections =
                    MainFragmentGraphDirections.globalActionToFilterRegionSuggest(requestKey)

        fun globalActionToQuickFilterRegionSuggest(requestKey: String? = null): NavDirections =
                    MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(requestKey)

        fun globalActionToRadius(from: Boolean = false): NavDirections =
                    MainFragmentGraphDirections.globalActionToRadius(from)

        fun actionGlobalSubscribeVacancy(): NavDirections =
                    MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

        fun actionGlobalVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(availableVacancies,
                    targetVacancyId, searchId)

        fun globalActionToRespondCv(): NavDirections =
                    MainFragmentGraphDirections.globalActionToRespondCv()

        fun globalActionToRespondNoCv(): NavDirections =
                    MainFragmentGraphDirections.globalActionToRespondNoCv()

        fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
                    MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

        /**
         * Unlike actionGlobalVacancyGraph above, which forwards to the graph-level action, this
         * method targets the screen-specific action id, though both take the same three arguments.
         */
        fun searchResultByIdFragmentToVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections = SearchResultByIdFragmentToVacancyGraph(availableVacancies, targetVacancyId,
                    searchId)

        fun actionFavoriteFragmentToVacancyGraph(
            availableVacancies: IntArray?,
            targetVacancyId: Int,
            searchId: String?
        ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(availableVacancies,
                    targetVacancyId, searchId)

        fun actionSearchResultList(requestKey: String? = null): NavDirections =
                    MainFragmentGraphDirections.actionSearchResultList(requestKey)
    }
}
