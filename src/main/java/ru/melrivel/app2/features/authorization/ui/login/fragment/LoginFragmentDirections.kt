/*
 * Builds the NavDirections for navigation actions that leave the login screen. Each public factory
 * in the companion object wraps its arguments in a private data class. That class's actionId names
 * the action, and its arguments getter packs the values into a Bundle under fixed keys. The
 * private constructor means callers only ever go through the companion functions.
 */
package ru.melrivel.app2.features.authorization.ui.login.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class LoginFragmentDirections private constructor() {
  private data class ActionIntroAuthFragmentToRegistrationVerificationCodeFragment(
    public val login: String,
    public val isError: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_introAuthFragment_to_registrationVerificationCodeFragment

    /**
     * A new Bundle is built on every read, and the destination finds the values under the keys
     * "login" and "is_error".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("login", this.login)
        result.putBoolean("is_error", this.isError)
        return result
      }
  }

  private data class ActionLoginFragmentToRestorePasswordFragment(
    public val login: String?,
    public val vacancyId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_restorePasswordFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("login", this.login)
        // When the caller omits vacancyId, -1 is stored, so the "vacancy_id" key is present in
        // every Bundle this class builds.
        result.putInt("vacancy_id", this.vacancyId)
        return result
      }
  }

  private data class ActionLoginFragmentToRegistrationAboutYourselfActivity(
    public val email: String?,
    public val vacancyId: Int,
    public val searchId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_registrationAboutYourselfActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putInt("vacancyId", this.vacancyId)
        // A null searchId, which is also the default, is still written under "searchId", so the
        // key appears in the Bundle with a null value.
        result.putString("searchId", this.searchId)
        return result
      }
  }

  public companion object {
    public fun actionIntroAuthFragmentToRegistrationVerificationCodeFragment(login: String,
        isError: Boolean = false): NavDirections =
        ActionIntroAuthFragmentToRegistrationVerificationCodeFragment(login, isError)

    public fun actionLoginFragmentToRestorePasswordFragment(login: String?, vacancyId: Int = -1):
        NavDirections = ActionLoginFragmentToRestorePasswordFragment(login, vacancyId)

    public fun actionLoginFragmentToRegistrationAboutYourselfActivity(email: String?, vacancyId: Int,
        searchId: String? = null): NavDirections =
        ActionLoginFragmentToRegistrationAboutYourselfActivity(email, vacancyId, searchId)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections supplies only the action id,
     * with an empty Bundle.
     */
    public fun actionLoginFragmentToMailRuWebFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_mailRuWebFragment)
  }
}
