/*
 * Packs the autoresponse motivation dialog's two navigation arguments into a Bundle and rebuilds
 * them from one. Each argument has its own key. The writer picks putParcelable or putSerializable
 * by testing at runtime which interface the argument's class implements. fromBundle first checks
 * that the key is present, then runs the same interface test. resumeData may be null, while
 * autoresponseSource must be present and non-null.
 */
package app.autoresponse2

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

data class AutoresponseMotivationDialogArgs(
    val resumeData: AutoresponseResumeData?,
    val autoresponseSource: AutoresponseSource
) : NavArgs {
    
    /**
     * Throws UnsupportedOperationException if either class implements neither Parcelable nor
     * Serializable. The test is on the class, not the value, so a null resumeData is still written
     * under its key, which satisfies fromBundle's presence check.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable.
            result.putParcelable("resumeData", this.resumeData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
            result.putSerializable("resumeData", this.resumeData as Serializable?)
        } else {
            throw UnsupportedOperationException(AutoresponseResumeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
            result.putParcelable("autoresponseSource", this.autoresponseSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
            result.putSerializable("autoresponseSource", this.autoresponseSource as Serializable)
        } else {
            throw UnsupportedOperationException(AutoresponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoresponseMotivationDialogArgs {
            // Sets the class loader before any read so the Bundle can unparcel the app's own
            // argument types.
            bundle.setClassLoader(AutoresponseMotivationDialogArgs::class.java.classLoader)
            val resumeData: AutoresponseResumeData?
            if (!bundle.containsKey("resumeData")) {
                throw IllegalArgumentException("Required argument \"resumeData\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)
                || Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)
            ) {
                // Bundle.get returns the value however it was stored, so one cast serves both the
                // Parcelable and the Serializable path.
                resumeData = bundle["resumeData"] as AutoresponseResumeData?
            } else {
                throw UnsupportedOperationException(AutoresponseResumeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val autoresponseSource: AutoresponseSource?
            if (!bundle.containsKey("autoresponseSource")) {
                throw IllegalArgumentException("Required argument \"autoresponseSource\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java)
                || Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)
            ) {
                autoresponseSource = bundle["autoresponseSource"] as AutoresponseSource?
                if (autoresponseSource == null) {
                    throw IllegalArgumentException("Argument \"autoresponseSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(AutoresponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return AutoresponseMotivationDialogArgs(
                resumeData,
                autoresponseSource
            )
        }
    }
}
