/*
 * Builds the navigation action from the recovery-code screen to the destination
 * R.id.toRestorePassword. The outer constructor and the action class are both private, so
 * toRestorePassword in the companion is the only way to obtain an action. Each action carries an
 * optional code, an optional helper text and a vacancy id defaulting to -1.
 */
package ru.melrivel.app2.features.auth.ui.recovery.code

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class RecoveryCodeFragmentDirections private constructor() {
    private class ToRestorePasswordAction(
        val code: String? = null,
        val helperText: String? = null,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.toRestorePassword

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            result.putString("helperText", this.helperText)
            result.putInt("vacancyId", this.vacancyId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToRestorePasswordAction) return false

            if (code != other.code) return false
            if (helperText != other.helperText) return false
            if (vacancyId != other.vacancyId) return false

            return true
        }

        /**
         * Folds the same three fields that equals compares, counting a null string as 0, so equal
         * actions hash alike.
         */
        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (helperText?.hashCode() ?: 0)
            result = 31 * result + vacancyId.hashCode()
            return result
        }

        override fun toString(): String =
            "ToRestorePassword(code=$code, helperText=$helperText, vacancyId=$vacancyId)"
    }

    companion object {
        fun toRestorePassword(
            code: String? = null,
            helperText: String? = null,
            vacancyId: Int = -1
        ): NavDirections = ToRestorePasswordAction(code, helperText, vacancyId)
    }
}
