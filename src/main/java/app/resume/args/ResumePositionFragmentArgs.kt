/*
 * Navigation arguments for a resume position screen, holding one optional source string read from
 * a Bundle.
 */
package app.resume.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumePositionFragmentArgs(
    val source: String? = null,
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumePositionFragmentArgs {
            bundle.setClassLoader(ResumePositionFragmentArgs::class.java.classLoader)
            // A missing key and a stored null both give a null source.
            val __source: String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                __source = null
            }
            return ResumePositionFragmentArgs(__source)
        }
    }
}
