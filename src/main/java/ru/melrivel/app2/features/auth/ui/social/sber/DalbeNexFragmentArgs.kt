/*
 * Converts the single restartApp navigation argument between a Bundle and a typed object.
 * fromBundle reads it and toBundle writes it under the same key.
 */
package ru.melrivel.app2.features.auth.ui.social.sber

import android.os.Bundle
import androidx.navigation.NavArgs

data class DalbeNexFragmentArgs(
    val restartApp: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalbeNexFragmentArgs {
            bundle.classLoader = DalbeNexFragmentArgs::class.java.classLoader
            val __restartApp: Boolean
            // When the key is missing, the value falls back to false, matching the constructor
            // default, so the screen can be opened without arguments.
            if (bundle.containsKey("restartApp")) {
                __restartApp = bundle.getBoolean("restartApp")
            } else {
                __restartApp = false
            }
            return DalbeNexFragmentArgs(__restartApp)
        }
    }

    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("restartApp", this.restartApp)
        return __result
    }
}
