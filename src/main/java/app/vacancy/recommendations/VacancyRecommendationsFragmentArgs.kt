/*
 * Builds the recommendations screen's arguments from a Bundle, where all three string keys are
 * optional and default to null, as in the constructor.
 */
package app.vacancy.recommendations

import android.os.Bundle
import androidx.navigation.NavArgs

data class VacancyRecommendationsFragmentArgs(
    val recommendationType: String? = null,
    val resumeId: String? = null,
    val vacancyId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyRecommendationsFragmentArgs {
            bundle.setClassLoader(VacancyRecommendationsFragmentArgs::class.java.getClassLoader())
            // A key that is present but holds a null string also gives null, so a null field does
            // not show whether the key was sent.
            return VacancyRecommendationsFragmentArgs(if (bundle.containsKey("recommendationType")) bundle.getString("recommendationType") else null, if (bundle.containsKey("resumeId")) bundle.getString("resumeId") else null, if (bundle.containsKey("vacancyId")) bundle.getString("vacancyId") else null)
        }
    }
}
