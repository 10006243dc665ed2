/*
 * Builds typed navigation requests for leaving the vacancy pager screen. Each companion factory
 * wraps its parameters in a private data class implementing NavDirections, which pairs an action
 * id from R.id with a Bundle of arguments. A navigation controller reads actionId to pick the
 * destination and arguments to fill it. The Bundle is rebuilt from the stored fields on every read
 * of arguments, so these objects share no state and need no call order. The string keys must match
 * what each destination reads, and they mix snake_case and camelCase, so keep every key exactly as
 * written.
 */
package ru.melrivel.app2.ui.screen.vacancy_pager.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import ru.melrivel.app2.R
import ru.melrivel.app2.VacancyActivityGraphDirections
import ru.melrivel.app2.components.models.DataResponsePossibility

/**
 * The private constructor leaves the companion factories as the only entry point; the class itself
 * is never instantiated.
 */
class VacancyPagerFragmentDirections private constructor() {
  /**
   * Carries the respond-with-CV arguments; a null respondPossibility is still written, as a null
   * entry under respond_possibility.
   */
  private data class ActionVacancyPagerFragmentToVacancyRespondCvFragment(
    public val vacancyId: Int,
    public val position: String,
    public val location: String,
    public val locationId: Int,
    public val respondPossibility: DataResponsePossibility?
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_vacancyPagerFragment_to_vacancyRespondCvFragment

    /**
     * The suppression silences the cast warning; which cast actually runs is settled at run time
     * by the type checks below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("vacancy_id", this.vacancyId)
      result.putString("position", this.position)
      result.putString("location", this.location)
      result.putInt("locationId", this.locationId)
      // Picks the Bundle method from the runtime type of DataResponsePossibility, trying
      // Parcelable first and then Serializable. If it is neither, reading arguments throws
      // UnsupportedOperationException, so the failure shows up when navigating, not when the
      // object is built.
      if (Parcelable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
        result.putParcelable("respond_possibility", this.respondPossibility as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
        result.putSerializable("respond_possibility", this.respondPossibility as Serializable?)
      } else {
        throw UnsupportedOperationException(DataResponsePossibility::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Only company_id is passed, so the destination cannot receive any other vacancy context through
   * this action.
   */
  private data class ActionVacancyPagerFragmentToCompanyActivity2(
    public val companyId: Int
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_vacancyPagerFragment_to_companyActivity2

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("company_id", this.companyId)
      return result
    }
  }

  private data class ActionVacancyPagerFragmentToRespondChatActivity(
    public val responseId: Int
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_vacancyPagerFragment_to_respondChatActivity

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("response_id", this.responseId)
      return result
    }
  }

  /**
   * Both keys are always written, even with defaults, so
   * actionVacancyPagerFragmentToLoginActivity() yields forVacancy=false and vacancy_id=-1 rather
   * than absent entries.
   */
  private data class ActionVacancyPagerFragmentToLoginActivity(
    public val forVacancy: Boolean = false,
    public val vacancyId: Int = -1
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_vacancyPagerFragment_to_loginActivity

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("forVacancy", this.forVacancy)
      result.putInt("vacancy_id", this.vacancyId)
      return result
    }
  }

  private data class ActionVacancyPagerFragmentToMapFragment(
    public val latLng: LatLng,
    public val zoom: Float,
    public val vacancyName: String?,
    public val companyName: String?
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_vacancyPagerFragment_to_mapFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Uses the same Parcelable-then-Serializable check as above. latLng is non-null, so the cast
      // here is to a non-nullable type.
      if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
        result.putParcelable("latLng", this.latLng as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
        result.putSerializable("latLng", this.latLng as Serializable)
      } else {
        throw UnsupportedOperationException(LatLng::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // vacancyName and companyName may be null, and putString then stores a null value under the
      // key.
      result.putFloat("zoom", this.zoom)
      result.putString("vacancyName", this.vacancyName)
      result.putString("companyName", this.companyName)
      return result
    }
  }

  /**
   * cvId has a default but comes before required parameters, so callers skip it with named
   * arguments. For example, vacancyId = 7 and isPublishAndResponse = true give cv_id=-1,
   * vacancy_id=7, isPublishAndResponse=true and is_send_ab_analytics=false.
   */
  private data class ActionVacancyPagerFragmentToCvFragment(
    public val cvId: Int = -1,
    public val vacancyId: Int,
    public val isPublishAndResponse: Boolean,
    public val isSendAbAnalytics: Boolean = false
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_vacancyPagerFragment_to_cvFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("cv_id", this.cvId)
      result.putInt("vacancy_id", this.vacancyId)
      result.putBoolean("isPublishAndResponse", this.isPublishAndResponse)
      result.putBoolean("is_send_ab_analytics", this.isSendAbAnalytics)
      return result
    }
  }

  /**
   * Writes the same four keys as the respond-with-CV action but has no respond_possibility entry,
   * so its arguments never throw.
   */
  private data class ActionVacancyPagerFragmentToVacancyRespondNoCvFragment(
    public val vacancyId: Int,
    public val position: String,
    public val location: String,
    public val locationId: Int
  ) : NavDirections {
    public override val actionId: Int get() =
        R.id.action_vacancyPagerFragment_to_vacancyRespondNoCvFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("vacancy_id", this.vacancyId)
      result.putString("position", this.position)
      result.putString("location", this.location)
      result.putInt("locationId", this.locationId)
      return result
    }
  }

  /**
   * Each factory passes its parameters unchanged to the matching private class and exposes only
   * the NavDirections interface.
   */
  public companion object {
    public fun actionVacancyPagerFragmentToVacancyRespondCvFragment(
      vacancyId: Int,
      position: String,
      location: String,
      locationId: Int,
      respondPossibility: DataResponsePossibility?
    ): NavDirections = ActionVacancyPagerFragmentToVacancyRespondCvFragment(vacancyId, position,
        location, locationId, respondPossibility)

    public fun actionVacancyPagerFragmentToCompanyActivity2(companyId: Int):
        NavDirections = ActionVacancyPagerFragmentToCompanyActivity2(companyId)

    public fun actionVacancyPagerFragmentToRespondChatActivity(responseId: Int):
        NavDirections = ActionVacancyPagerFragmentToRespondChatActivity(responseId)

    public fun actionVacancyPagerFragmentToLoginActivity(forVacancy: Boolean = false, vacancyId: Int
        = -1): NavDirections = ActionVacancyPagerFragmentToLoginActivity(forVacancy, vacancyId)

    public fun actionVacancyPagerFragmentToMapFragment(
      latLng: LatLng,
      zoom: Float,
      vacancyName: String?,
      companyName: String?
    ): NavDirections = ActionVacancyPagerFragmentToMapFragment(latLng, zoom, vacancyName,
        companyName)

    public fun actionVacancyPagerFragmentToCvFragment(
      cvId: Int = -1,
      vacancyId: Int,
      isPublishAndResponse: Boolean,
      isSendAbAnalytics: Boolean = false
    ): NavDirections = ActionVacancyPagerFragmentToCvFragment(cvId, vacancyId, isPublishAndResponse,
        isSendAbAnalytics)

    public fun actionVacancyPagerFragmentToVacancyRespondNoCvFragment(vacancyId: Int, position:
        String, location: String, locationId: Int): NavDirections =
        ActionVacancyPagerFragmentToVacancyRespondNoCvFragment(vacancyId, position, location,
        locationId)

    /**
     * Delegates to VacancyActivityGraphDirections, so this global action's id and keys are defined
     * there. availableVacancies defaults to null, while targetVacancyId is required and is passed
     * as a String.
     */
    public fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null, targetVacancyId:
        String): NavDirections =
        VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies,
        targetVacancyId)
  }
}
