/*
 * Moves the restore password screen's arguments between a Bundle and this data class. code and
 * helperText may be null, and vacancyId is -1 when unset. The keys and defaults must stay the same
 * in toBundle and fromBundle.
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.restore

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestorePasswordFragmentArgs(
    val code: String? = null,
    val helperText: String? = null,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        result.putString("code", this.code)

        result.putString("helperText", this.helperText)

        // The value is written even when it is the default, so -1 is stored explicitly.
        result.putInt("vacancyId", this.vacancyId)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestorePasswordFragmentArgs {
            bundle.setClassLoader(RestorePasswordFragmentArgs::class.java.classLoader)

            val code: String?
            if (bundle.containsKey("code")) {
                code = bundle.getString("code")
            } else code = null

            val helperText: String?
            if (bundle.containsKey("helperText")) {
                helperText = bundle.getString("helperText")
            } else helperText = null

            // If the key is absent, the result is -1 rather than the 0 that getInt would return.
            val vacancyId = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else -1

            return RestorePasswordFragmentArgs(code, helperText, vacancyId)
        }
    }
}
