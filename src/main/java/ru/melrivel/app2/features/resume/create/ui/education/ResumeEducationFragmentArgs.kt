/*
 * Holds the educationId argument and moves it to and from a Bundle under the key "educationId". An
 * absent key gives 0, the same as the constructor default, so reading an empty Bundle and writing
 * it back yields educationId=0.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeEducationFragmentArgs(
    val educationId: Int = 0
) : NavArgs {
    @Suppress("unused", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("educationId", this.educationId)
        return result
    }

    companion object {
        
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ResumeEducationFragmentArgs {
            bundle.setClassLoader(ResumeEducationFragmentArgs::class.java.classLoader)
            val __educationId : Int
            if (bundle.containsKey("educationId")) {
                __educationId = bundle.getInt("educationId")
            } else {
                __educationId = 0
            }
            return ResumeEducationFragmentArgs(__educationId)
        }
    }
    
}
