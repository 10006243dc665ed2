/*
 * Implements NavArgs with one optional source string, rebuilt from a Bundle by fromBundle.
 */
package ui.professionalskills

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfessionalSkillsFragmentArgs(
    val source: String? = null
) : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method to Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfessionalSkillsFragmentArgs {
            bundle.setClassLoader(ProfessionalSkillsFragmentArgs::class.java.classLoader)
            return ProfessionalSkillsFragmentArgs(
                source = if (bundle.containsKey("source")) {
                    bundle.getString("source")
                } else {
                    // An absent key yields null, matching the constructor's default.
                    null
                }
            )
        }
    }
}
