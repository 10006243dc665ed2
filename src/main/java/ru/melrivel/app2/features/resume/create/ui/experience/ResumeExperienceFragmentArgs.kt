/*
 * Holds the experienceId argument for the experience screen and moves it to and from a Bundle
 * under the key "experienceId".
 */
package ru.melrivel.app2.features.resume.create.ui.experience

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeExperienceFragmentArgs(
    val experienceId: Int
) : NavArgs {
    @Suppress("unused", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("experienceId", this.experienceId)
        return result
    }

    companion object {
        
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ResumeExperienceFragmentArgs {
            bundle.setClassLoader(ResumeExperienceFragmentArgs::class.java.classLoader)
            val __experienceId : Int
            if (bundle.containsKey("experienceId")) {
                __experienceId = bundle.getInt("experienceId")
            } else {
                // There is no fallback here, unlike the diploma and education arguments. A Bundle
                // without the key fails at once, so every navigation to this screen must supply
                // experienceId.
                throw IllegalArgumentException("Required argument \"experienceId\" is missing and does not have an android:defaultValue")
            }
            return ResumeExperienceFragmentArgs(__experienceId)
        }
    }
    
}
