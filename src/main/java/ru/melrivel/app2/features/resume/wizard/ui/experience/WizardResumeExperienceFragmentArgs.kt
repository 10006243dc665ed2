/*
 * Carries the two required integer arguments, cvId and experienceId, for the experience screen
 * between a navigation Bundle and a typed value. toBundle writes both under fixed string keys and
 * fromBundle reads them back under the same keys, so the key strings in both methods must stay in
 * step.
 */
package ru.melrivel.app2.features.resume.wizard.ui.experience

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Args for navigating to WizardResumeExperience
 *
 * @property cvId id резюме
 * @property experienceId id опыта
 */
data class WizardResumeExperienceFragmentArgs(val cvId: Int, val experienceId: Int) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cvId", this.cvId)
        result.putInt("experienceId", this.experienceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WizardResumeExperienceFragmentArgs {
            bundle.setClassLoader(WizardResumeExperienceFragmentArgs::class.java.classLoader)
            val __cvId : Int
            // Both keys are required: a missing key throws IllegalArgumentException instead of
            // falling back to the zero that getInt would otherwise return.
            if (bundle.containsKey("cvId")) {
                __cvId = bundle.getInt("cvId")
            } else {
                throw IllegalArgumentException("Required argument \"cvId\" is missing and does not have an android:defaultValue")
            }
            val __experienceId : Int
            if (bundle.containsKey("experienceId")) {
                __experienceId = bundle.getInt("experienceId")
            } else {
                throw IllegalArgumentException("Required argument \"experienceId\" is missing and does not have an android:defaultValue")
            }
            return WizardResumeExperienceFragmentArgs(__cvId, __experienceId)
        }
    }
}
