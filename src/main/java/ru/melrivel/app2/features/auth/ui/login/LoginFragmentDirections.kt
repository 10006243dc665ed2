/*
 * Defines three navigation actions from the login screen to password screens. Each action pairs a
 * fixed action id with the same three arguments. The companion factories create them with the
 * defaults null, null and -1 and return them typed as NavDirections. Navigation then reads
 * actionId and arguments. The arguments getter builds a Bundle under the keys "code", "helperText"
 * and "vacancyId", which the destination's argument reader must match. equals and hashCode compare
 * those three values, so two actions with the same arguments are equal.
 */
package ru.melrivel.app2.features.auth.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class LoginFragmentDirections {
    /**
     * Leads to the toAddPassword destination.
     */
    class ToAddPasswordAction(
        val code: String? = null,
        val helperText: String? = null,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.toAddPassword

        /**
         * Builds a new Bundle on every read, so changing a returned Bundle does not affect the
         * action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                result.putString("helperText", this.helperText)
                result.putInt("vacancyId", this.vacancyId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact classes rather than using is, so a subclass instance is never equal
            // to this one.
            if (other == null || other::class != ToAddPasswordAction::class) return false

            other as ToAddPasswordAction

            if (code != other.code) return false
            if (helperText != other.helperText) return false
            if (vacancyId != other.vacancyId) return false

            return true
        }

        /**
         * Combines the fields with the usual 31 multiplier. With defaults (null, null, -1), the
         * steps are 0, then 31*0+0=0, then 31*0+(-1)=-1.
         */
        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (helperText?.hashCode() ?: 0)
            result = 31 * result + vacancyId.hashCode()
            return result
        }

        /**
         * The label leaves out the "Action" suffix of the class name.
         */
        override fun toString(): String =
            "ToAddPassword(code=$code, helperText=$helperText, vacancyId=$vacancyId)"
    }

    /**
     * Has the same shape as ToAddPasswordAction and differs only in the action id and the class
     * used for equality.
     */
    class ToRestorePasswordAction(
        val code: String? = null,
        val helperText: String? = null,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.toRestorePassword

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                result.putString("helperText", this.helperText)
                result.putInt("vacancyId", this.vacancyId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != ToRestorePasswordAction::class) return false

            other as ToRestorePasswordAction

            if (code != other.code) return false
            if (helperText != other.helperText) return false
            if (vacancyId != other.vacancyId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (helperText?.hashCode() ?: 0)
            result = 31 * result + vacancyId.hashCode()
            return result
        }

        override fun toString(): String =
            "ToRestorePassword(code=$code, helperText=$helperText, vacancyId=$vacancyId)"
    }

    /**
     * Has the same shape again and targets toRegistrationPassword.
     */
    class ToRegistrationPasswordAction(
        val code: String? = null,
        val helperText: String? = null,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.toRegistrationPassword

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("code", this.code)
                result.putString("helperText", this.helperText)
                result.putInt("vacancyId", this.vacancyId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != ToRegistrationPasswordAction::class) return false

            other as ToRegistrationPasswordAction

            if (code != other.code) return false
            if (helperText != other.helperText) return false
            if (vacancyId != other.vacancyId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = code?.hashCode() ?: 0
            result = 31 * result + (helperText?.hashCode() ?: 0)
            result = 31 * result + vacancyId.hashCode()
            return result
        }

        override fun toString(): String =
            "ToRegistrationPassword(code=$code, helperText=$helperText, vacancyId=$vacancyId)"
    }

    companion object {
        /**
         * The return type is NavDirections, so callers do not depend on the concrete action class.
         */
        fun toAddPassword(
            code: String? = null,
            helperText: String? = null,
            vacancyId: Int = -1
        ): NavDirections = ToAddPasswordAction(
            code,
            helperText,
            vacancyId
        )

        /**
         * Builds the restore-password action with the same defaults.
         */
        fun toRestorePassword(
            code: String? = null,
            helperText: String? = null,
            vacancyId: Int = -1
        ): NavDirections = ToRestorePasswordAction(
            code,
            helperText,
            vacancyId
        )

        /**
         * Builds the registration-password action with the same defaults.
         */
        fun toRegistrationPassword(
            code: String? = null,
            helperText: String? = null,
            vacancyId: Int = -1
        ): NavDirections = ToRegistrationPasswordAction(
            code,
            helperText,
            vacancyId
        )
    }
}
