package experiencelistargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The resume's work-experience list screen's arguments: where it was opened from (may be null).
 */
data class ResumeExperienceListFragmentArgs(
    val source: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeExperienceListFragmentArgs {
            bundle.setClassLoader(ResumeExperienceListFragmentArgs::class.java.classLoader)
            return ResumeExperienceListFragmentArgs(if (bundle.containsKey("source")) bundle.getString("source") else null)
        }
    }
}
