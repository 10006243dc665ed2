/*
 * Builds typed vacancy screen arguments from a navigation Bundle, requiring id and searchId and
 * defaulting the rest. Missing required keys raise IllegalArgumentException, so a bundle with id 5
 * and no searchId fails.
 */
package vacancy.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import java.io.Serializable

data class VacancyFragmentArgs(
    val vacancyId: Int,
    val searchId: String?,
    val recommendationId: String?,
    val additionalParams: ParamsBundle?,
    val swipable: Boolean,
    val fromSimilarCompanyVacancies: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyFragmentArgs {
            // Gives the bundle this class's loader so Parcelable or Serializable values of app
            // types can be unmarshalled.
            bundle.setClassLoader(VacancyFragmentArgs::class.java.classLoader)
            val vacancyId: Int
            // The bundle key is "id" although the property is vacancyId.
            if (bundle.containsKey("id")) {
                vacancyId = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val searchId: String?
            if (bundle.containsKey("searchId")) {
                searchId = bundle.getString("searchId")
            } else {
                throw IllegalArgumentException("Required argument \"searchId\" is missing and does not have an android:defaultValue")
            }
            // Optional: null when the key is absent.
            val recommendationId = if (bundle.containsKey("recommendation_id")) {
                bundle.getString("recommendation_id")
            } else null
            val additionalParams: ParamsBundle? = if (bundle.containsKey("additionalParams")) {
                // The type check runs only when the key is present, and throws
                // UnsupportedOperationException if ParamsBundle is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        ParamsBundle::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ParamsBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Casting to a nullable type lets a stored null pass through.
                bundle["additionalParams"] as ParamsBundle?
            } else null
            // Both flags default to false when their keys are absent.
            val swipable = if (bundle.containsKey("swipable")) bundle.getBoolean("swipable") else false
            val fromSimilarCompanyVacancies = if (bundle.containsKey("from_similar_company_vacancies")) bundle.getBoolean("from_similar_company_vacancies") else false
            return VacancyFragmentArgs(vacancyId, searchId, recommendationId, additionalParams, swipable, fromSimilarCompanyVacancies)
        }
    }

    override fun toString(): String {
        // Labels vacancyId as "id" to match the bundle key, replacing the data class's generated
        // text.
        return "VacancyFragmentArgs(" + "id=" + vacancyId + ", searchId=" + searchId + ", recommendationId=" + recommendationId + ", additionalParams=" + additionalParams + ", swipable=" + swipable + ", fromSimilarCompanyVacancies=" + fromSimilarCompanyVacancies + ")"
    }

}
