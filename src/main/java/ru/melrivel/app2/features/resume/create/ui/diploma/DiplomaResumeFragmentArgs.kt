/*
 * Holds the diploma screen's single integer id argument and moves it to and from a navigation
 * Bundle under the key "id"; a missing key and a default-built instance both give -1.
 */
package ru.melrivel.app2.features.resume.create.ui.diploma

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiplomaResumeFragmentArgs(
    val id: Int = -1
) : NavArgs {
    @Suppress("unused", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    companion object {
        
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DiplomaResumeFragmentArgs {
            // Sets the class loader before any value is read, so Parcelable contents would be
            // unparcelled with this app's loader.
            bundle.setClassLoader(DiplomaResumeFragmentArgs::class.java.classLoader)
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = -1
            }
            return DiplomaResumeFragmentArgs(__id)
        }
    }
    
}
