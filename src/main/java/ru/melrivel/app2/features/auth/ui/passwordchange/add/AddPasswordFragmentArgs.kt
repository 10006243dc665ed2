/*
 * Round-trips the add-password screen's optional code, optional helper text and vacancy id through
 * a Bundle under the keys "code", "helperText" and "vacancyId".
 */
package ru.melrivel.app2.features.auth.ui.passwordchange.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddPasswordFragmentArgs(
    val code: String? = null,
    val helperText: String? = null,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        // A null value is still stored under its key and reads back as null.
        result.putString("code", this.code)

        result.putString("helperText", this.helperText)

        result.putInt("vacancyId", this.vacancyId)

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPasswordFragmentArgs {
            bundle.setClassLoader(AddPasswordFragmentArgs::class.java.classLoader)

            // An absent key falls back to null, which matches the constructor default.
            val code: String?
            if (bundle.containsKey("code")) {
                code = bundle.getString("code")
            } else code = null

            val helperText: String?
            if (bundle.containsKey("helperText")) {
                helperText = bundle.getString("helperText")
            } else helperText = null

            // vacancyId falls back to -1, because getInt alone would return 0 for a missing key.
            val vacancyId = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else -1

            return AddPasswordFragmentArgs(code, helperText, vacancyId)
        }
    }
}
