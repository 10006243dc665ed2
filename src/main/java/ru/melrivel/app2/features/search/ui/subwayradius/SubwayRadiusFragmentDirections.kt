/*
 * Builds NavDirections objects that a navigation controller uses to leave the subway radius
 * screen, each pairing a fixed action id with an arguments Bundle. Three private data classes hold
 * the arguments for this screen's own actions and turn them into a Bundle only when arguments is
 * read. The companion object is the only way in. Its first three functions wrap those classes. The
 * rest forward unchanged to MainFragmentGraphDirections, so the graph-wide actions are reachable
 * from here under the same names and defaults.
 */
package ru.melrivel.app2.features.search.ui.subwayradius

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.melrivel.app2.MainFragmentGraphDirections
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.domain.entity.SubwaySuggestObject
import ru.melrivel.app2.ui.screen.rating.RatingType

/**
 * The private constructor means no instance is ever made, so callers can only use the companion
 * functions.
 */
class SubwayRadiusFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal title and query compare equal; actionId does not
   * take part because it is not a constructor property.
   */
  private data class ActionSubwayRadiusToLocationSuggest(
    val title: String,
    val query: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_subway_radius_to_location_suggest

    /**
     * A fresh Bundle is built on every read, keyed by the property names, so the receiving
     * destination must read "title" and "query" under exactly these keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("query", this.query)
        return result
      }
  }

  private data class ActionSubwayRadiusToSubwaySuggest(
    val dataObject: SubwaySuggestObject
  ) : NavDirections {
    override val actionId: Int = R.id.action_subway_radius_to_subway_suggest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object, so every call takes
        // the same branch. Parcelable is tried first, so a type that implements both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) {
          result.putParcelable("dataObject", this.dataObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubwaySuggestObject::class.java)) {
          result.putSerializable("dataObject", this.dataObject as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction is created, so an
          // unsupported type shows up at navigation time.
          throw UnsupportedOperationException(SubwaySuggestObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  /**
   * searchId defaults to null, so actionSubwayRadiusToSearchResult() with no arguments builds a
   * valid direction.
   */
  private data class ActionSubwayRadiusToSearchResult(
    val searchId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_subway_radius_to_search_result

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null searchId still puts the key into the Bundle, with a null value, rather than
        // leaving it out.
        result.putString("searchId", this.searchId)
        return result
      }
  }

  companion object {
    fun actionSubwayRadiusToLocationSuggest(title: String, query: String): NavDirections =
        ActionSubwayRadiusToLocationSuggest(title, query)

    fun actionSubwayRadiusToSubwaySuggest(dataObject: SubwaySuggestObject): NavDirections =
        ActionSubwayRadiusToSubwaySuggest(dataObject)

    fun actionSubwayRadiusToSearchResult(searchId: String? = null): NavDirections =
        ActionSubwayRadiusToSearchResult(searchId)

    /**
     * From here on, each function only delegates to MainFragmentGraphDirections and passes its
     * arguments through by name; the argument lists and defaults must stay in step with that
     * object.
     */
    fun actionSearchResultList(searchId: String? = null): NavDirections =
        MainFragmentGraphDirections.actionSearchResultList(searchId = searchId)

    /**
     * vacancyIds may be null, and index is passed on as given; nothing here checks that index lies
     * within the array.
     */
    fun actionFavoriteFragmentToVacancyGraph(
      vacancyIds: IntArray?,
      index: Int,
      source: String?
    ): NavDirections =
        MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(vacancyIds = vacancyIds,
            index = index, source = source)

    fun actionGlobalSearch(): NavDirections = MainFragmentGraphDirections.actionGlobalSearch()

    fun actionGlobalFavorite(): NavDirections = MainFragmentGraphDirections.actionGlobalFavorite()

    fun actionGlobalSubscribeVacancy(): NavDirections =
        MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

    fun actionGlobalNotifications(): NavDirections =
        MainFragmentGraphDirections.actionGlobalNotifications()

    fun actionGlobalProfile(): NavDirections = MainFragmentGraphDirections.actionGlobalProfile()

    fun actionGlobalProfileUnauthorized(): NavDirections =
        MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

    fun actionGlobalVacancyGraph(
      vacancyIds: IntArray?,
      index: Int,
      source: String?
    ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancyIds = vacancyIds,
        index = index, source = source)

    fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId = companyId)

    /**
     * The params Bundle and ratingType are handed on without being read or checked here.
     */
    fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType = ratingType,
            params = params)

    /**
     * withParamsFromSearch defaults to false when the caller omits it, and that value is
     * forwarded.
     */
    fun globalActionToRadius(withParamsFromSearch: Boolean = false): NavDirections =
        MainFragmentGraphDirections.globalActionToRadius(withParamsFromSearch =
            withParamsFromSearch)

    fun globalActionToFilterRegionSuggest(filterType: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToFilterRegionSuggest(filterType = filterType)

    fun globalActionToQuickFilterRegionSuggest(filterType: String? = null): NavDirections =
        MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(filterType = filterType)

    fun globalActionToRespondCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondCv()

    fun globalActionToRespondNoCv(): NavDirections =
        MainFragmentGraphDirections.globalActionToRespondNoCv()
  }
}
