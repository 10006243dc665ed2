/*
 * Describes navigation from the login-code screen to the add-password screen. The companion
 * factory wraps code, helperText and vacancyId in a private NavDirections whose action is
 * R.id.toAddPasswordFragment and whose arguments Bundle is built fresh on each read.
 */
package ru.melrivel.app2.features.auth.ui.login.code

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class LoginCodeFragmentDirections {
    private data class ToAddPasswordFragment(
        val code: String? = null,
        val helperText: String? = null,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.toAddPasswordFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Nulls are written as null entries, so the keys are always present; vacancyId is
            // written even when it is the default -1.
            result.putString("code", this.code)
            result.putString("helperText", this.helperText)
            result.putInt("vacancyId", this.vacancyId)
            return result
        }
    }

    companion object {
        fun toAddPasswordFragment(
            code: String? = null,
            helperText: String? = null,
            vacancyId: Int = -1
        ): NavDirections = ToAddPasswordFragment(code, helperText, vacancyId)
    }
}
