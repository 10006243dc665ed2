/*
 * Builds the NavDirections objects for the main navigation graph. Each companion factory returns
 * an ActionOnlyNavDirections when the action carries no arguments, or an instance of a private
 * data class holding them. A navigation controller reads actionId to pick the action and arguments
 * to get a Bundle, which each class builds anew on every access by writing all its fields under
 * fixed string keys. The destination looks values up by those exact key strings, so renaming a key
 * or changing a value's type silently changes what the destination receives. The private
 * constructor and private classes leave the companion functions as the only way to create
 * directions.
 */
package ru.melrivel.app2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.ui.screen.rating.RatingType
import java.io.Serializable

public class MainFragmentGraphDirections private constructor() {
  /**
   * A null searchId is still written, so the Bundle always contains the key "searchId", possibly
   * with a null value.
   */
  private data class ActionSearchResultList(
    public val searchId: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_search_result_list

    /**
     * A fresh Bundle is returned on each read, so changes a caller makes to it never reach the
     * data class or later reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchId", this.searchId)
        return result
      }
  }

  /**
   * Identical to the quick-filter variant below except for the action id; both use the key
   * "query".
   */
  private data class GlobalActionToFilterRegionSuggest(
    public val query: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.global_action_to_filter_region_suggest

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        return result
      }
  }

  private data class GlobalActionToQuickFilterRegionSuggest(
    public val query: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.global_action_to_quick_filter_region_suggest

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        return result
      }
  }

  /**
   * The flag is always written, false by default, so the destination never finds the key absent.
   */
  private data class GlobalActionToRadius(
    public val isFromQuickFilter: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = R.id.global_action_to_radius

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromQuickFilter", this.isFromQuickFilter)
        return result
      }
  }

  /**
   * The IntArray is compared by reference in the generated equals and hashCode, so two instances
   * holding equal vacancy ids in different arrays are not equal. Keys mix snake_case with
   * "searchId" and must be kept exactly as written.
   */
  private data class ActionFavoriteFragmentToVacancyGraph(
    public val availableVacancies: IntArray?,
    public val targetVacancyId: Int,
    public val searchId: String?,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_favoriteFragment_to_vacancyGraph

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putInt("target_vacancy_id", this.targetVacancyId)
        result.putString("searchId", this.searchId)
        return result
      }
  }

  /**
   * Uses the key "companyId", whereas ActionGlobalCompanyActivity writes the same kind of value
   * under "company_id"; the two spellings are not interchangeable.
   */
  private data class ActionGlobalCompanyFragment(
    public val companyId: Int,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_companyFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("companyId", this.companyId)
        return result
      }
  }

  /**
   * Same fields, keys and array-equality behaviour as ActionFavoriteFragmentToVacancyGraph; only
   * actionId differs.
   */
  private data class ActionGlobalVacancyGraph(
    public val availableVacancies: IntArray?,
    public val targetVacancyId: Int,
    public val searchId: String?,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_vacancyGraph

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putInt("target_vacancy_id", this.targetVacancyId)
        result.putString("searchId", this.searchId)
        return result
      }
  }

  private data class ActionGlobalRatingActivity(
    public val ratingType: RatingType,
    public val params: Bundle,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_rating_activity

    /**
     * The type checks run on the declared classes, not on the values, so every instance takes the
     * same branch. A type that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException here, when arguments is read, not when the object is built.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putParcelable("ratingType", this.ratingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putSerializable("ratingType", this.ratingType as Serializable)
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle implements Parcelable, so params is always stored with putParcelable as a nested
        // Bundle and the two later branches are never reached.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * page defaults to 0 and is always written.
   */
  private data class ActionGlobalFavorite(
    public val page: Int = 0,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_favorite

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("page", this.page)
        return result
      }
  }

  /**
   * Because the defaulted fromQuickFilter comes before the required query, a caller who wants the
   * default must pass query by name.
   */
  private data class GlobalActionToRegionSuggest(
    public val fromQuickFilter: Boolean = false,
    public val query: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.global_action_to_region_suggest

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromQuickFilter", this.fromQuickFilter)
        result.putString("query", this.query)
        return result
      }
  }

  private data class ActionGlobalCompanyActivity(
    public val companyId: Int,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_companyActivity

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("company_id", this.companyId)
        return result
      }
  }

  private data class ActionGlobalSubscribeVacancyActivity(
    public val subscribeId: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_subscribeVacancyActivity

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("subscribe_id", this.subscribeId)
        return result
      }
  }

  /**
   * Unset ids are written as -1 rather than left out, so for example
   * actionGlobalCvActivity(vacancyId = 5) yields cv_id -1, vacancy_id 5, and both flags false.
   */
  private data class ActionGlobalCvActivity(
    public val cvId: Int = -1,
    public val vacancyId: Int = -1,
    public val isSendAbAnalytics: Boolean = false,
    public val isAfterRegistration: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_cvActivity

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("cv_id", this.cvId)
        result.putInt("vacancy_id", this.vacancyId)
        result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
        result.putBoolean("is_after_registration", this.isAfterRegistration)
        return result
      }
  }

  /**
   * target_vacancy_id is a String here but an Int in the two vacancy-graph classes. A destination
   * that reads it with getInt gets the Bundle default, not this id.
   */
  private data class ActionGlobalVacancyActivity(
    public val singleVacancyMode: Boolean = true,
    public val availableVacancies: IntArray?,
    public val targetVacancyId: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_vacancyActivity

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("single_vacancy_mode", this.singleVacancyMode)
        result.putIntArray("available_vacancies", this.availableVacancies)
        result.putString("target_vacancy_id", this.targetVacancyId)
        return result
      }
  }

  /**
   * response_id is always written; no default exists, so callers must supply it.
   */
  private data class ActionGlobalVacancyRespondChatFragment(
    public val responseId: Int,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_vacancyRespondChatFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("response_id", this.responseId)
        return result
      }
  }

  private data class ActionGlobalLoginActivity(
    public val forVacancy: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_loginActivity

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("forVacancy", this.forVacancy)
        return result
      }
  }

  /**
   * Factories without parameters return ActionOnlyNavDirections, which carries only the action id
   * and an empty argument Bundle. The others wrap their parameters in the matching private class,
   * with the same defaults.
   */
  public companion object {
    public fun actionGlobalProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_global_profile)

    public fun actionGlobalProfileUnauthorized(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profile_unauthorized)

    public fun actionGlobalFavorite(page: Int = 0): NavDirections = ActionGlobalFavorite(page)

    public fun actionGlobalNotifications(): NavDirections = ActionOnlyNavDirections(R.id.action_global_notifications)

    public fun actionGlobalSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_global_search)

    public fun actionSearchResultList(searchId: String? = null): NavDirections = ActionSearchResultList(searchId)

    public fun globalActionToFilterRegionSuggest(query: String? = null): NavDirections =
        GlobalActionToFilterRegionSuggest(query)

    public fun globalActionToQuickFilterRegionSuggest(query: String? = null): NavDirections =
        GlobalActionToQuickFilterRegionSuggest(query)

    public fun globalActionToRadius(isFromQuickFilter: Boolean = false): NavDirections =
        GlobalActionToRadius(isFromQuickFilter)

    /**
     * Takes the same parameters as actionGlobalVacancyGraph and writes the same keys; only the
     * action id it returns differs.
     */
    public fun actionFavoriteFragmentToVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: Int,
      searchId: String?,
    ): NavDirections = ActionFavoriteFragmentToVacancyGraph(availableVacancies, targetVacancyId,
        searchId)

    public fun actionGlobalSubscribeVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_subscribeVacancy)

    public fun actionGlobalCompanyFragment(companyId: Int): NavDirections =
        ActionGlobalCompanyFragment(companyId)

    public fun actionGlobalVacancyGraph(
      availableVacancies: IntArray?,
      targetVacancyId: Int,
      searchId: String?,
    ): NavDirections = ActionGlobalVacancyGraph(availableVacancies, targetVacancyId, searchId)

    public fun globalActionToRespondCv(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_to_respond_cv)

    public fun globalActionToRespondNoCv(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_to_respond_no_cv)

    /**
     * Building the directions never throws; the Parcelable or Serializable check on ratingType
     * happens only when arguments is read.
     */
    public fun actionGlobalRatingActivity(ratingType: RatingType, params: Bundle): NavDirections =
        ActionGlobalRatingActivity(ratingType, params)

    public fun globalActionToRegionSuggest(fromQuickFilter: Boolean = false, query: String): NavDirections =
        GlobalActionToRegionSuggest(fromQuickFilter, query)

    public fun actionGlobalCompanyActivity(companyId: Int): NavDirections = ActionGlobalCompanyActivity(companyId)

    public fun actionGlobalSubscribeVacancyActivity(subscribeId: String): NavDirections =
        ActionGlobalSubscribeVacancyActivity(subscribeId)

    public fun actionGlobalCvActivity(
      cvId: Int = -1,
      vacancyId: Int = -1,
      isSendAbAnalytics: Boolean = false,
      isAfterRegistration: Boolean = false,
    ): NavDirections = ActionGlobalCvActivity(cvId, vacancyId, isSendAbAnalytics, isAfterRegistration)

    /**
     * singleVacancyMode defaults to true but comes first, so callers relying on the default must
     * name the remaining arguments.
     */
    public fun actionGlobalVacancyActivity(
      singleVacancyMode: Boolean = true,
      availableVacancies: IntArray?,
      targetVacancyId: String,
    ): NavDirections = ActionGlobalVacancyActivity(singleVacancyMode, availableVacancies, targetVacancyId)

    public fun actionGlobalVacancyRespondChatFragment(responseId: Int): NavDirections =
        ActionGlobalVacancyRespondChatFragment(responseId)

    /**
     * forVacancy defaults to false and is always written under "forVacancy".
     */
    public fun actionGlobalLoginActivity(forVacancy: Boolean = false): NavDirections = ActionGlobalLoginActivity(forVacancy)

    public fun globalActionToRespondChat(): NavDirections = ActionOnlyNavDirections(R.id.global_action_to_respond_chat)
  }
}
