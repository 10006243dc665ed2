/*
 * Builds the NavDirections objects that the search screen hands to navigation. Each action pairs
 * an action id with an argument Bundle. Most companion factories pass their arguments straight to
 * MainFragmentGraphDirections. Two actions, the suggest and change-region ones, are nested classes
 * here that build their own Bundle. The filter action carries no arguments. Two directions are
 * equal when they are of the same class and hold equal arguments.
 */
package ru.melrivel.app2.features.search.ui.main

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
 * The private constructor means no instances exist; callers only use the companion factories.
 */
class SearchFragmentDirections private constructor() {
    public companion object {
      /**
       * A null query is allowed and is stored under the "query" key as a null string.
       */
      public fun actionSearchToSearchSuggest(query: String?): NavDirections =
          ActionSearchToSearchSuggest(query)

      public fun actionGlobalProfile(): NavDirections =
          MainFragmentGraphDirections.actionGlobalProfile()

      public fun actionGlobalVacancyGraph(
        vacancy: IntArray?,
        keyArg: Int,
        vacancyTitle: String?
      ): NavDirections = MainFragmentGraphDirections.actionGlobalVacancyGraph(vacancy, keyArg,
          vacancyTitle)

      public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle):
          NavDirections = MainFragmentGraphDirections.actionGlobalRatingActivity(ratingType, params)

      public fun actionGlobalSubscribeVacancy(): NavDirections =
          MainFragmentGraphDirections.actionGlobalSubscribeVacancy()

      /**
       * The default null query passes through unchanged, so callers can omit it.
       */
      public fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
          MainFragmentGraphDirections.globalActionToFilterRegionSuggest(query)

      public fun globalActionToQuickFilterRegionSuggest(
        query: String? = null
      ): NavDirections = MainFragmentGraphDirections.globalActionToQuickFilterRegionSuggest(query)

      public fun globalActionToRadius(isQuickFilter: Boolean = false): NavDirections =
          MainFragmentGraphDirections.globalActionToRadius(isQuickFilter)

      public fun globalActionToRespondCv(): NavDirections =
          MainFragmentGraphDirections.globalActionToRespondCv()

      public fun globalActionToRespondNoCv(): NavDirections =
          MainFragmentGraphDirections.globalActionToRespondNoCv()

      /**
       * This action has no arguments, so ActionOnlyNavDirections supplies just the id and an empty
       * Bundle.
       */
      public fun actionSearchFragmentToSearchFilterActivity(): NavDirections =
          ActionOnlyNavDirections(R.id.action_searchFragment_to_searchFilterActivity)

      /**
       * When searchType is omitted, null is forwarded to the shared graph action.
       */
      public fun actionSearchResultList(searchType: String? = null): NavDirections =
          MainFragmentGraphDirections.actionSearchResultList(searchType)

      public fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
          MainFragmentGraphDirections.actionGlobalCompanyFragment(companyId)

      public fun actionGlobalFavorite(): NavDirections =
          MainFragmentGraphDirections.actionGlobalFavorite()

      public fun actionGlobalProfileUnauthorized(): NavDirections =
          MainFragmentGraphDirections.actionGlobalProfileUnauthorized()

      public fun actionGlobalSearch(): NavDirections =
          MainFragmentGraphDirections.actionGlobalSearch()

      public fun actionFavoriteFragmentToVacancyGraph(
        vacancy: IntArray?,
        keyArg: Int,
        vacancyTitle: String?
      ): NavDirections = MainFragmentGraphDirections.actionFavoriteFragmentToVacancyGraph(vacancy,
          keyArg, vacancyTitle)

      public fun actionSearchToChangeRegion(cityFilter: FilterCity): NavDirections =
          ActionSearchToChangeRegion(cityFilter)

      public fun actionGlobalNotifications(): NavDirections =
          MainFragmentGraphDirections.actionGlobalNotifications()
    }

    class ActionSearchToSearchSuggest(
      public val query: String?
    ) : NavDirections {
      public override val actionId: Int = R.id.action_search_to_searchSuggest

      public override val arguments: Bundle
        get() {
          // A new Bundle is built on every read, so changing a returned Bundle never alters later
          // reads.
          val result = Bundle()
          result.putString("query", this.query)
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes instead of using "is" keeps equals symmetric. The class is
        // final, so in practice only another ActionSearchToSearchSuggest can match.
        if (other == null || this::class != other::class) return false

        other as ActionSearchToSearchSuggest

        if (query != other.query) return false

        return true
      }

      /**
       * A null query hashes to 0, which agrees with equals treating two null queries as equal.
       */
      public override fun hashCode(): Int = query?.hashCode() ?: 0

      public override fun toString(): String =
          "ActionSearchToSearchSuggest(query=$query)"
    }

    class ActionSearchToChangeRegion(
      public val cityFilter: FilterCity
    ) : NavDirections {
      public override val actionId: Int = R.id.action_search_to_change_region

      public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
          val result = Bundle()
          // The check looks at the declared FilterCity class, not the runtime object, so the same
          // branch runs on every call. If FilterCity implemented both interfaces, the Parcelable
          // branch would win.
          if (Parcelable::class.java.isAssignableFrom(FilterCity::class.java)) {
            result.putParcelable("cityFilter", this.cityFilter as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(FilterCity::class.java)) {
            result.putSerializable("cityFilter", this.cityFilter as Serializable)
          } else {
            // This is thrown when arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(FilterCity::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionSearchToChangeRegion

        if (cityFilter != other.cityFilter) return false

        return true
      }

      /**
       * Equality and hashing depend only on FilterCity's own equals and hashCode.
       */
      public override fun hashCode(): Int = cityFilter.hashCode()

      public override fun toString(): String =
          "ActionSearchToChangeRegion(cityFilter=$cityFilter)"
    }
}
