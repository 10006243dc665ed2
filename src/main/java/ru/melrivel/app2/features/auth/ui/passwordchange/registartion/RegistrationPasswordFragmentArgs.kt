/*
 * Carries the registration password screen's nullable code and helperText, plus a vacancyId that
 * defaults to -1, through a Bundle. toBundle always writes all three keys, so a bundle it produced
 * never reaches the fallbacks in fromBundle.
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.registartion

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationPasswordFragmentArgs(
    val code: String? = null,
    val helperText: String? = null,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        result.putString("code", this.code)

        result.putString("helperText", this.helperText)

        result.putInt("vacancyId", this.vacancyId)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationPasswordFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(RegistrationPasswordFragmentArgs::class.java.classLoader)

            // The containsKey branches give null for a missing key, the same result getString
            // would return on its own.
            val code: String?
            if (bundle.containsKey("code")) {
                code = bundle.getString("code")
            } else code = null

            val helperText: String?
            if (bundle.containsKey("helperText")) {
                helperText = bundle.getString("helperText")
            } else helperText = null

            // The check keeps the -1 default when the key is absent; a plain getInt would give 0.
            val vacancyId = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else -1

            return RegistrationPasswordFragmentArgs(code, helperText, vacancyId)
        }
    }
}
