/*
 * Builds the navigation directions used from the search screen, each pairing an action id with the
 * arguments for that destination. Two private data classes carry arguments: one stores a nullable
 * query string, the other stores a FilterCity, choosing Parcelable or Serializable by checking the
 * type at runtime. The class cannot be instantiated, so callers use only the companion object.
 * Most of the companion functions pass their arguments, with the same defaults, straight to
 * MainFragmentGraphDirections, and one returns an ActionOnlyNavDirections that carries no
 * arguments.
 */
package ru.melrivel.app2.features.search.ui.newmain

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class SearchFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same query are equal and hash alike.
   */
  private data class ActionSearchToSearchSuggest(
    val query: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_searchSuggest

    /**
     * A new Bundle is built on every read, and a null query is stored as a null string under the
     * "query" key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("query", this.query)
      return result
    }
  }

  private data class ActionSearchToChangeRegion(
    val cityFilter: FilterCity
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_change_region

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the FilterCity class, not on the instance, so the same branch is taken
      // every time. Parcelable is tested first, so a type that implements both interfaces is
      // stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(FilterCity::class.java)) {
        result.putParcelable("cityFilter", this.cityFilter as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FilterCity::class.java)) {
        result.putSerializable("cityFilter", this.cityFilter as Serializable)
      } else {
        // This is thrown when arguments are read, not when the direction is created, so a bad type
        // shows up only at navigation time.
        throw UnsupportedOperationException(FilterCity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSearchToSearchSuggest(query: String?): NavDirections =
        ActionSearchToSearchSuggest(query)

    fun actionSearchFragmentToSearchFilterActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchFragment_to_searchFilterActivity)

    fun actionSearchToChangeRegion(cityFilter: FilterCity): NavDirections =
        ActionSearchToChangeRegion(cityFilter)

    /**
     * With no argument, a null query is passed through to the global action.
     */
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

    /**
     * The page defaults to 0 when the caller gives none.
     */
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
     * targetVacancyId is required, while the vacancy id array and searchId may be null.
     */
    fun actionGlobalVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: String,
      searchId: String?
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(availableVacancies,
        targetVacancyId, searchId)

    fun actionGlobalVacancyRespondChatFragment(responseId: Int, isFromSnippet: Boolean = false):
        NavDirections =
        MainFragmentGraphDirections.actionGlobalVacancyRespondChatFragment(responseId, isFromSnippet)

    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)
  }
}
