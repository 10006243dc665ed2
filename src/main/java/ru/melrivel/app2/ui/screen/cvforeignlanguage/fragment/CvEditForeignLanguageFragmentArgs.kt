/*
 * Carries the edit screen's one navigation argument, a nullable string id, to and from a Bundle
 * under the key "id". fromBundle requires the key to be present even though its value may be null,
 * and throws IllegalArgumentException when it is absent.
 */
package ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class CvEditForeignLanguageFragmentArgs(val id: String?) : NavArgs {

    @SuppressWarnings("unused")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("unused")
        fun fromBundle(bundle: Bundle): CvEditForeignLanguageFragmentArgs {
            // Setting the class loader before reading lets the bundle unpack values with this
            // class's loader.
            bundle.classLoader = CvEditForeignLanguageFragmentArgs::class.java.classLoader
                val __id : String?
                if (bundle.containsKey("id")) {
                    __id = bundle.getString("id")
                } else {
                    throw IllegalArgumentException("Required argument \"id\" is missing and does not have" +
                            " an android:defaultValue")
                }
                return CvEditForeignLanguageFragmentArgs(__id)
            }
        }
}
