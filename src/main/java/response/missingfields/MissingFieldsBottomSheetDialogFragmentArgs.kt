/*
 * Rebuilds the missing-fields bottom sheet's navigation arguments from a Bundle. fromBundle reads
 * each key in turn. resumeId, resumePublished, vacancyData and fields are required: it throws
 * IllegalArgumentException when one is absent or, for the two object keys, null. recommendationId,
 * question, additionalParams and sourceParams become null when their key is absent. Before
 * object-valued keys are read, their class is checked for Parcelable or Serializable support.
 */
package response.missingfields

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.features.response.ui.missingfields.MissingField
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

data class MissingFieldsBottomSheetDialogFragmentArgs(
    val resumeId: Int,
    val resumePublished: Boolean,
    val vacancyData: ResponseVacancyData,
    val fields: Array<MissingField>,
    val recommendationId: String?,
    val question: String?,
    val additionalParams: ParamsBundle?,
    val sourceParams: ParamsBundle?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MissingFieldsBottomSheetDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader so that Parcelable and
            // Serializable values stored in it can be unmarshalled into app classes.
            bundle.setClassLoader(MissingFieldsBottomSheetDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("resumeId")) {
                throw IllegalArgumentException("Required argument \"resumeId\" is missing and does not have an android:defaultValue")
            }
            // getInt would return 0 for a missing key, so the containsKey check above is what
            // makes resumeId required; resumePublished works the same way, where the default would
            // be false.
            val resumeId = bundle.getInt("resumeId")
            if (!bundle.containsKey("resumePublished")) {
                throw IllegalArgumentException("Required argument \"resumePublished\" is missing and does not have an android:defaultValue")
            }
            val resumePublished = bundle.getBoolean("resumePublished")
            if (!bundle.containsKey("vacancyData")) {
                throw IllegalArgumentException("Required argument \"vacancyData\" is missing and does not have an android:defaultValue")
            }
            // The check is on the class, not the stored value, so for a given build it either
            // always passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(ResponseVacancyData::class.java) &&
                !Serializable::class.java.isAssignableFrom(ResponseVacancyData::class.java)
            ) {
                throw UnsupportedOperationException(
                    ResponseVacancyData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key holding null reaches the elvis and throws; a value of another type
            // fails the cast with ClassCastException.
            val vacancyData = bundle.get("vacancyData") as ResponseVacancyData?
                ?: throw IllegalArgumentException("Argument \"vacancyData\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("fields")) {
                throw IllegalArgumentException("Required argument \"fields\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray yields Parcelable elements, so each one is cast to MissingField
            // and copied into a new typed array. An element of another type fails the cast, and an
            // empty stored array gives an empty fields array rather than an error.
            val fields = bundle.getParcelableArray("fields")?.map { it as MissingField }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.")
            // For the optional string keys, a present key holding null also gives null, so absent
            // and null values cannot be told apart.
            val recommendationId = if (bundle.containsKey("recommendationId")) bundle.getString("recommendationId") else null
            val question = if (bundle.containsKey("question")) bundle.getString("question") else null
            // additionalParams and sourceParams run the class check only when their key is
            // present; a missing key skips it and yields null.
            val additionalParams = if (bundle.containsKey("additionalParams")) {
                if (!Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ParamsBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("additionalParams") as ParamsBundle?
            } else {
                null
            }
            val sourceParams = if (bundle.containsKey("sourceParams")) {
                if (!Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ParamsBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.get("sourceParams") as ParamsBundle?
            } else {
                null
            }
            return MissingFieldsBottomSheetDialogFragmentArgs(
                resumeId,
                resumePublished,
                vacancyData,
                fields,
                recommendationId,
                question,
                additionalParams,
                sourceParams
            )
        }
    }
}
