/*
 * Builds Jetpack Navigation NavDirections for moves out of the search screen, pairing each action
 * ID with a Bundle of its arguments. Callers use only the companion's factory functions, since the
 * constructor is private. Local actions that carry arguments are wrapped in private data classes,
 * local actions without arguments use ActionOnlyNavDirections, and global actions are forwarded to
 * MainFragmentGraphDirections. The Bundle keys written here must match the argument names the
 * destination screens read.
 */
package ru.melrivel.app2.features.search.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.rating.RatingType

class OldSearchFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same flag compare equal, so equal directions
   * compare the same way.
   */
  private data class ActionSearchFragmentToSearchResultFragment(
    val isSearchPopular: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_searchResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_search_popular", this.isSearchPopular)
        return result
      }
  }

  /**
   * filterType has no default, so every caller must choose a filter type.
   */
  private data class ActionSearchFragmentToSearchFilterActivity(
    val filterType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_searchFilterActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("filterType", this.filterType)
        return result
      }
  }

  /**
   * The -1 defaults are written into the Bundle as real values. So when no CV or vacancy is given,
   * the CV screen receives cv_id = -1 rather than a missing key.
   */
  private data class ActionSearchFragmentToCvActivity(
    val cvId: Int = -1,
    val vacancyId: Int = -1,
    val isSendAbAnalytics: Boolean = false,
    val isAfterRegistration: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_CvActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("cv_id", this.cvId)
        result.putInt("vacancy_id", this.vacancyId)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putBoolean("is_after_registration", this.isAfterRegistration)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument Bundle, so this destination gets only the
     * action ID.
     */
    fun actionSearchFragmentToSearchMetroActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_searchFragment_to_searchMetroActivity)

    fun actionSearchFragmentToSearchResultFragment(isSearchPopular: Boolean = false): NavDirections = ActionSearchFragmentToSearchResultFragment(isSearchPopular)

    fun actionSearchFragmentToSearchFilterActivity(filterType: Int): NavDirections = ActionSearchFragmentToSearchFilterActivity(filterType)

    fun actionSearchToSearchLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_search_to_searchLocationFragment)

    /**
     * This uses the search screen's own CV action. The global variant further down takes the same
     * arguments but goes through MainFragmentGraphDirections.
     */
    fun actionSearchFragmentToCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false
    ): NavDirections = ActionSearchFragmentToCvActivity(cvId, vacancyId, isSendAbAnalytics,
        isAfterRegistration)

    fun actionSearchToSuggestProfessionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_search_to_suggestProfessionFragment)

    /**
     * From here on, each function delegates to MainFragmentGraphDirections, so the argument keys
     * and defaults for these actions are set there. query has no default, so it must always be
     * passed, and fromQuickFilter can be skipped only by naming query.
     */
    fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, `query`: String):
        NavDirections = MainFragmentGraphDirections.globalActionToRegionSuggest(fromQuickFilter, query)

    fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections = MainFragmentGraphDirections.globalActionToRadius(isFromQuickFilter)

    fun actionGlobalFavorite(page: Int = 0): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite(page)

    fun actionGlobalNotifications(): NavDirections = MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections = MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalCompanyActivity(companyId: Int): NavDirections = MainFragmentGraphDirections.actionGlobalCompanyActivity(companyId)

    fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections = MainFragmentGraphDirections.actionGlobalSubscribeVacancyActivity(subscribeId)

    fun actionGlobalCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false
    ): NavDirections = MainFragmentGraphDirections.actionGlobalCvActivity(cvId, vacancyId,
        isSendAbAnalytics, isAfterRegistration)

    fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections = MainFragmentGraphDirections.actionGlobalLoginActivity(forVacancy)

    /**
     * Only singleVacancyMode has a default. Skipping it means passing availableVacancies and
     * targetVacancyId by name. availableVacancies may be null, but it still has to be given.
     */
    fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyActivity(singleVacancyMode,
        availableVacancies, targetVacancyId)

    fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId)

    /**
     * params is passed through as a whole Bundle alongside the rating type.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }
}
