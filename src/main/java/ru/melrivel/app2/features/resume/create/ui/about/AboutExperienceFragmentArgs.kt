/*
 * Moves a single nullable text argument into and out of a Bundle under the key "text". Null is a
 * legal value, but the key itself is required.
 */
package ru.melrivel.app2.features.resume.create.ui.about

import android.os.Bundle
import androidx.navigation.NavArgs

data class AboutExperienceFragmentArgs(
    val text: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("text", this.text)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AboutExperienceFragmentArgs {
            bundle.setClassLoader(AboutExperienceFragmentArgs::class.java.classLoader)
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return AboutExperienceFragmentArgs(__text)
        }
    }
}
