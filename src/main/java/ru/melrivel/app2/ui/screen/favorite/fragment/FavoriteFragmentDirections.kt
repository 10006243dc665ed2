/*
 * Builds the navigation directions available from the favorite screen. Only the vacancy-graph
 * action is defined here. It carries its arguments in a Bundle. Every other factory forwards to
 * MainFragmentGraphDirections. The class cannot be instantiated, so callers use the companion
 * functions and get plain NavDirections back.
 */
package ru.melrivel.app2.ui.screen.favorite.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class FavoriteFragmentDirections private constructor() {
	/**
	 * The vacancy id travels as a String here, while the global vacancy action converts it to an
	 * Int.
	 */
	private data class ActionFavoriteFragmentToVacancyGraph(
		val availableVacancies: IntArray?,
		val targetVacancyId: String,
		val searchId: String?
	) : NavDirections {
		override val actionId: Int = R.id.action_favoriteFragment_to_vacancyGraph

		/**
		 * A new Bundle is built on every access, so changing one returned bundle does not affect
		 * later reads. A null availableVacancies or searchId is stored as a null value under its
		 * key.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putIntArray("available_vacancies", this.availableVacancies)
				result.putString("target_vacancy_id", this.targetVacancyId)
				result.putString("searchId", this.searchId)
				return result
			}
	}

	companion object {
		/**
		 * This is the favorite screen's own route into the vacancy graph, and it keeps
		 * targetVacancyId as a string.
		 */
		fun actionFavoriteFragmentToVacancyGraph(
			availableVacancies: IntArray?,
			targetVacancyId: String,
			searchId: String?
		): NavDirections =
				FavoriteFragmentDirections.ActionFavoriteFragmentToVacancyGraph(availableVacancies,
				targetVacancyId, searchId)

		fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
				MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

		fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
				MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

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

		fun actionGlobalFavorite(page: Int = 0): NavDirections =
				MainFragmentGraphDirections.actionGlobalFavorite(page)

		fun actionGlobalNotifications(): NavDirections =
				MainFragmentGraphDirections.actionGlobalNotifications()

		fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

		fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

		fun actionGlobalProfileUnauthorized(): NavDirections =
				MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

		fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
				MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

		fun actionGlobalSubscribeVacancy(): NavDirections =
				MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

		/**
		 * targetVacancyId.toInt() throws NumberFormatException unless the string is a decimal
		 * integer. For example, "123" becomes 123, but "abc" fails before any directions object is
		 * created.
		 */
		fun actionGlobalVacancyGraph(
			availableVacancies: IntArray?,
			targetVacancyId: String,
			searchId: String?
		): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(availableVacancies,
				targetVacancyId.toInt(), searchId)

		fun actionGlobalVacancyRespondChatFragment(responseId: Int, isFromSnippet: Boolean = false):
				NavDirections = MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

		/**
		 * The caller-built params Bundle is handed on unchanged together with ratingType.
		 */
		fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
				MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
	}
}
