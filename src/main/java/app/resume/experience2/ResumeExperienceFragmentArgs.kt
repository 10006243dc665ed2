/*
 * Builds the experience screen's arguments from a Bundle. experienceIndex is required, while
 * source defaults to null.
 */
package app.resume.experience2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeExperienceFragmentArgs(
    val experienceIndex: Int,
    val source: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeExperienceFragmentArgs {
            bundle.setClassLoader(ResumeExperienceFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("experienceIndex")) {
                throw IllegalArgumentException("Required argument \"experienceIndex\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 for a missing key, so the containsKey check above is what enforces
            // the requirement.
            val experienceIndex = bundle.getInt("experienceIndex")
            return ResumeExperienceFragmentArgs(experienceIndex, if (bundle.containsKey("source")) bundle.getString("source") else null)
        }
    }
}
