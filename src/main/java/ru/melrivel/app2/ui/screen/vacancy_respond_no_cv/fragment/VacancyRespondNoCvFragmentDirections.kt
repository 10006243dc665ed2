/*
 * Builds the navigation actions that lead away from the vacancy-respond-without-CV screen. Callers
 * use the companion's factory functions. Each function wraps its arguments in a private data class
 * that holds a fixed action id and packs the values into a Bundle only when `arguments` is read.
 * The two argument-free actions use ActionOnlyNavDirections instead. The global vacancy-activity
 * action is handed to VacancyActivityGraphDirections. Receiving destinations must read the same
 * Bundle keys, and several keys, such as "is_error" and "vacancy_id", differ from the Kotlin
 * property names.
 */
package ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.melrivel.app2.R
import ru.melrivel.app2.VacancyActivityGraphDirections
import ru.melrivel.app2.components.models.DataResponsePossibility

/**
 * The private constructor blocks instances, so the nested classes are reached only through the
 * companion factories.
 */
class VacancyRespondNoCvFragmentDirections private constructor() {
  private data class ActionVacancyRespondNoCvFragmentToRegistrationVerificationCodeFragment(
    public val login: String,
    public val isError: Boolean = false,
    public val beforScreen: String = "default_screen_name"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vacancyRespondNoCvFragment_to_registrationVerificationCodeFragment

    /**
     * Each read builds a new Bundle. A key changed here but not in the destination makes that
     * destination fall back to its own default or fail to find the argument.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("login", this.login)
        result.putBoolean("is_error", this.isError)
        result.putString("beforScreen", this.beforScreen)
        return result
      }
  }

  private data class ActionVacancyRespondNoCvFragmentToLoginActivity(
    public val forVacancy: Boolean = false,
    public val vacancyId: Int = -1
  ) : NavDirections {
    /**
     * Every instance carries the same id whatever its argument values, so these arguments only
     * fill the Bundle and do not pick the target.
     */
    public override val actionId: Int = R.id.action_vacancyRespondNoCvFragment_to_loginActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("forVacancy", this.forVacancy)
        // The default of -1 is stored under "vacancy_id" like any other value, so the receiver
        // gets -1 whenever no id was given.
        result.putInt("vacancy_id", this.vacancyId)
        return result
      }
  }

  private data class ActionVacancyRespondNoCvFragmentToVacancyRespondCvFragment(
    public val vacancyId: Int,
    public val position: String,
    public val location: String,
    public val locationId: Int,
    public val respondPossibility: DataResponsePossibility?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vacancyRespondNoCvFragment_to_vacancyRespondCvFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("vacancy_id", this.vacancyId)
        result.putString("position", this.position)
        result.putString("location", this.location)
        result.putInt("locationId", this.locationId)
        // The check runs against the declared class, not the runtime value, so the same branch is
        // taken on every call. A null respondPossibility is still put under "respond_possibility"
        // as null. Parcelable is tested first, so a class that implements both types goes in as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
          result.putParcelable("respond_possibility", this.respondPossibility as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
          result.putSerializable("respond_possibility", this.respondPossibility as
              Serializable?)
        } else {
          // Reached only when the class implements neither type, and then every read of
          // `arguments` throws.
          throw UnsupportedOperationException(DataResponsePossibility::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionVacancyRespondNoCvFragmentToSuggestRespondNoCvCityFragment(): NavDirections =
        androidx.navigation.ActionOnlyNavDirections(R.id.action_vacancyRespondNoCvFragment_to_suggestRespondNoCvCityFragment)

    public fun actionVacancyRespondNoCvFragmentToSuggestRespondNoCvProfessionFragment(): NavDirections
        =
        androidx.navigation.ActionOnlyNavDirections(R.id.action_vacancyRespondNoCvFragment_to_suggestRespondNoCvProfessionFragment)

    public
        fun actionVacancyRespondNoCvFragmentToVacancyRespondCvFragment(vacancyId: Int, position: String,
        location: String, locationId: Int, respondPossibility: DataResponsePossibility?): NavDirections
        = ActionVacancyRespondNoCvFragmentToVacancyRespondCvFragment(vacancyId, position, location,
        locationId, respondPossibility)

    /**
     * These defaults match the data class's defaults, so a call with no arguments gives
     * forVacancy=false and vacancy_id=-1.
     */
    public fun actionVacancyRespondNoCvFragmentToLoginActivity(forVacancy: Boolean = false,
        vacancyId: Int = -1): NavDirections = ActionVacancyRespondNoCvFragmentToLoginActivity(forVacancy,
        vacancyId)

    public
        fun actionVacancyRespondNoCvFragmentToRegistrationVerificationCodeFragment(login: String,
        isError: Boolean = false, beforScreen: String = "default_screen_name"): NavDirections =
        ActionVacancyRespondNoCvFragmentToRegistrationVerificationCodeFragment(login, isError,
        beforScreen)

    /**
     * Because targetVacancyId has no default, a caller that wants the null default for
     * availableVacancies must pass targetVacancyId by name.
     */
    public fun actionGlobalVacancyActivity(availableVacancies: IntArray? = null,
        targetVacancyId: String): NavDirections = VacancyActivityGraphDirections.actionGlobalVacancyActivity(availableVacancies,
        targetVacancyId)
  }
}
