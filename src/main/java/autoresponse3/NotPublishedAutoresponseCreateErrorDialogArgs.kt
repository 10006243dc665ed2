package autoresponse3

import navargs.NavArgsHelper
import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

/**
 * Rebuilds the not-published error dialog's navigation arguments from a Bundle, with resumeData
 * required and non-null and autoresponseSource optional and null by default. fromBundle tests
 * presence, then checks that each type is storable in a Bundle, then reads and casts the values,
 * throwing at the first broken rule so callers never receive half-built arguments.
 */
data class NotPublishedAutoresponseCreateErrorDialogArgs(
    val resumeData: AutoresponseResumeData,
    val autoresponseSource: AutoresponseSource? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotPublishedAutoresponseCreateErrorDialogArgs {
            // When the helper reports resumeData as missing, the method throws before reading any
            // value.
            if (!NavArgsHelper.prepareAndContains(
                    bundle,
                    "bundle",
                    NotPublishedAutoresponseCreateErrorDialogArgs::class.java,
                    "resumeData"
                )
            ) {
                throw IllegalArgumentException("Required argument \"resumeData\" is missing and does not have an android:defaultValue")
            }
            // This test looks only at the class, so if AutoresponseResumeData is neither
            // Parcelable nor Serializable, every call fails regardless of the bundle.
            if (!Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java) &&
                !Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)
            ) {
                throw UnsupportedOperationException(
                    AutoresponseResumeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key present but mapped to null gets past the presence check and throws here; a
            // value of the wrong class throws ClassCastException.
            val resumeData = bundle.get("resumeData") as AutoresponseResumeData?
                ?: throw IllegalArgumentException("Argument \"resumeData\" is marked as non-null but was passed a null value.")
            val autoresponseSource: AutoresponseSource?
            if (bundle.containsKey("autoresponseSource")) {
                if (!Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)
                ) {
                    throw UnsupportedOperationException(
                        AutoresponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                autoresponseSource = bundle.get("autoresponseSource") as AutoresponseSource?
            } else {
                autoresponseSource = null
            }
            return NotPublishedAutoresponseCreateErrorDialogArgs(
                resumeData = resumeData,
                autoresponseSource = autoresponseSource
            )
        }

    }
}
