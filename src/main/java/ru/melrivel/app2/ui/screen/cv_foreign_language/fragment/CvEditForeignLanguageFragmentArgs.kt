/*
 * Carries the id navigation argument for the foreign-language edit screen, writing it into a
 * Bundle and reading it back.
 */
package ru.melrivel.app2.ui.screen.cv_foreign_language.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CvEditForeignLanguageFragmentArgs(
    val id: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CvEditForeignLanguageFragmentArgs {
            bundle.classLoader = CvEditForeignLanguageFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CvEditForeignLanguageFragmentArgs(__id)
        }
    }
}
