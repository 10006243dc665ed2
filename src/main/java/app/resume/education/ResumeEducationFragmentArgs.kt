/*
 * Rebuilds the education editor's navigation arguments from a Bundle. Each absent key falls back
 * to its default, so an empty Bundle gives index 0 and a null source.
 */
package app.resume.education

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeEducationFragmentArgs(
    val educationIndex: Int = 0,
    val source: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeEducationFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.setClassLoader(ResumeEducationFragmentArgs::class.java.classLoader)
            val educationIndex = if (bundle.containsKey("educationIndex")) {
                bundle.getInt("educationIndex")
            } else {
                0
            }
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else null
            return ResumeEducationFragmentArgs(educationIndex, source)
        }
    }
}
