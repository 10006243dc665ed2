/*
 * Builds the navigation action from the registration-code screen to the destination
 * R.id.toRegistrationPassword. Neither the outer class nor the action class can be constructed
 * from outside, so callers use toRegistrationPassword in the companion. Each action holds an
 * optional code, an optional helper text and a vacancy id that defaults to -1.
 */
package ru.melrivel.app2.features.auth.ui.registration.code

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class RegistrationCodeFragmentDirections private constructor() {
    private class ToRegistrationPasswordAction(
        val code: String? = null,
        val helperText: String? = null,
        val vacancyId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.toRegistrationPassword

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
            if (other !is ToRegistrationPasswordAction) return false

            if (code != other.code) return false
            if (helperText != other.helperText) return false
            if (vacancyId != other.vacancyId) return false

            return true
        }

        /**
         * Mixes the fields that equals compares, with null strings as 0. With both strings null
         * and vacancyId -1, the result is 31*(31*0+0)+(-1) = -1.
         */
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
        fun toRegistrationPassword(
            code: String? = null,
            helperText: String? = null,
            vacancyId: Int = -1
        ): NavDirections = ToRegistrationPasswordAction(code, helperText, vacancyId)
    }
}
