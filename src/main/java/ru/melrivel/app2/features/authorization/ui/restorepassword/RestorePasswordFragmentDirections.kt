/*
 * Creates navigation directions away from the password-restore screen. Each companion factory
 * wraps its arguments in a private NavDirections data class, so callers only ever see the
 * interface. Each class pairs a fixed action id with an argument Bundle. Data-class equality lets
 * two directions built from equal arguments compare equal.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class RestorePasswordFragmentDirections private constructor() {
  private data class ActionRestorePasswordFragmentToLoginFragment(
    public val forVacancy: Boolean = false,
    public val vacancyId: Int = -1,
    public val searchId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_restorePasswordFragment_to_LoginFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned Bundle never alters the
        // directions or later reads.
        val result = Bundle()
        result.putBoolean("forVacancy", this.forVacancy)
        // The Bundle key is "vacancy_id" even though the property is vacancyId; the receiving
        // screen must read that exact key.
        result.putInt("vacancy_id", this.vacancyId)
        // A null searchId is still written, so the key is present with a null value.
        result.putString("searchId", this.searchId)
        return result
      }
  }

  private data class ActionRestorePasswordFragmentToRestorePasswordVerificationCodeFragment(
    public val login: String,
    public val vacancyId: Int = -1
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_restorePasswordFragment_to_restorePasswordVerificationCodeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("login", this.login)
        result.putInt("vacancy_id", this.vacancyId)
        return result
      }
  }

  public companion object {
    public fun actionRestorePasswordFragmentToLoginFragment(
      forVacancy: Boolean = false,
      vacancyId: Int = -1,
      searchId: String? = null,
    ): NavDirections = ActionRestorePasswordFragmentToLoginFragment(forVacancy, vacancyId, searchId)

    public fun actionRestorePasswordFragmentToRestorePasswordVerificationCodeFragment(
      login: String,
      vacancyId: Int = -1,
    ): NavDirections =
        ActionRestorePasswordFragmentToRestorePasswordVerificationCodeFragment(login, vacancyId)
  }
}
