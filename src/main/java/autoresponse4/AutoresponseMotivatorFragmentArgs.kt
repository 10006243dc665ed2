/*
 * Unpacks the two required navigation arguments from a Bundle into a typed holder. fromBundle
 * reads resumeData first and then autoresponseSource. For each key it checks that the key exists,
 * checks that the declared class is Parcelable or Serializable, casts the stored value and rejects
 * null. Any failed step throws before construction, so a returned instance has both values set.
 */
package autoresponse4

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

data class AutoresponseMotivatorFragmentArgs(
    val resumeData: AutoresponseResumeData,
    val autoresponseSource: AutoresponseSource
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoresponseMotivatorFragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the app's
            // own Parcelable classes.
            bundle.setClassLoader(AutoresponseMotivatorFragmentArgs::class.java.classLoader)
            val __resumeData : AutoresponseResumeData?
            if (bundle.containsKey("resumeData")) {
                // The check tests the declared class, not the stored value, so it gives the same
                // answer on every call; Kotlin enums are Serializable and pass it.
                if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
                    // The cast is nullable, so a key that holds null gets past this line and is
                    // rejected just below, while a value of another type throws ClassCastException
                    // here.
                    __resumeData =
                            bundle.get("resumeData") as AutoresponseResumeData?
                } else {
                    throw UnsupportedOperationException(AutoresponseResumeData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__resumeData == null) {
                    throw IllegalArgumentException("Argument \"resumeData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a Bundle without this key is an error rather than
                // a default.
                throw IllegalArgumentException("Required argument \"resumeData\" is missing and does not have an android:defaultValue")
            }
            val __autoresponseSource : AutoresponseSource?
            if (bundle.containsKey("autoresponseSource")) {
                if (Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
                    __autoresponseSource =
                            bundle.get("autoresponseSource") as AutoresponseSource?
                } else {
                    throw UnsupportedOperationException(AutoresponseSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__autoresponseSource == null) {
                    throw IllegalArgumentException("Argument \"autoresponseSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"autoresponseSource\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every path that left one null
            // has already thrown.
            return AutoresponseMotivatorFragmentArgs(__resumeData, __autoresponseSource)
        }
    }
}
