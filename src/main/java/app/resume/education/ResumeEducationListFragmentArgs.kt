/*
 * Rebuilds the list screen's single optional argument from a Bundle. A missing "source" key gives
 * null, and so does a key that is present with a null value.
 */
package app.resume.education

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeEducationListFragmentArgs(
    val source: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeEducationListFragmentArgs {
            bundle.setClassLoader(ResumeEducationListFragmentArgs::class.java.classLoader)
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else null
            return ResumeEducationListFragmentArgs(source)
        }
    }
}
