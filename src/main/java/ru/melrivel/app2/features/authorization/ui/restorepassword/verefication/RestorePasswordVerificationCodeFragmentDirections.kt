/*
 * Builds the navigation action from the verification-code screen to the create-password screen.
 * The companion factory wraps vacancyId in a private NavDirections whose actionId names that
 * action and whose arguments Bundle carries the value.
 */
package ru.melrivel.app2.features.authorization.ui.restorepassword.verefication

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class RestorePasswordVerificationCodeFragmentDirections private constructor() {
    private data class ActionRestorePasswordVerificationCodeFragmentToCreatePasswordFragment(
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_restorePasswordVerificationCodeFragment_to_createPasswordFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Written on every call, so -1 still reaches the destination when no vacancy is given.
            result.putInt("vacancy_id", this.vacancyId)
            return result
        }
    }

    companion object {
        fun actionRestorePasswordVerificationCodeFragmentToCreatePasswordFragment(vacancyId: Int = -1): NavDirections {
            return ActionRestorePasswordVerificationCodeFragmentToCreatePasswordFragment(
                vacancyId
            )
        }
    }
}
