/*
 * Holds the one optional navigation argument, "source". fromBundle points the bundle's class
 * loader at this class's loader, then reads the string, which is null when the key is absent.
 */
package resume.generalinfo

import androidx.navigation.NavArgs
import android.os.Bundle

data class ResumeGeneralInfoFragmentArgs(
    val source: String? =null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeGeneralInfoFragmentArgs {
            bundle.classLoader = ResumeGeneralInfoFragmentArgs::class.java.classLoader
            return ResumeGeneralInfoFragmentArgs(
                if (bundle.containsKey("source")) {
                    bundle.getString("source")
                } else {
                    null
                }
            )
        }
    }
}
