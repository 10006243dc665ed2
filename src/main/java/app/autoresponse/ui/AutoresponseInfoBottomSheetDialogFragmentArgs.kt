/*
 * Carries the three navigation arguments of an autoresponse info bottom sheet and converts them to
 * and from a Bundle. toBundle writes resumeData and autoresponseSource as Parcelable or
 * Serializable, depending on which interface their declared classes implement, and writes the flag
 * as a boolean. fromBundle reads the same keys back and applies defaults where a key is absent.
 * The key strings in both methods must match, or a round trip loses values or fails on the
 * required resumeData key.
 */
package app.autoresponse.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

/**
 * resumeData has no default, so fromBundle requires its key even though the value itself may be
 * null; the other two fall back to null and true when their keys are absent.
 */
data class AutoresponseInfoBottomSheetDialogFragmentArgs(
    val resumeData: AutoresponseResumeData?,
    val autoresponseSource: AutoresponseSource? = null,
    val isTurnOnAutoresponseAvailable: Boolean = true,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so a null resumeData is still
        // written under its key and later passes fromBundle's presence check.
        if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
            result.putParcelable("resumeData", this.resumeData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
            result.putSerializable("resumeData", this.resumeData as Serializable?)
        } else {
            throw UnsupportedOperationException(
                AutoresponseResumeData::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike resumeData, if AutoresponseSource implements neither interface nothing is written
        // and nothing is thrown, so fromBundle then yields null for it.
        if (Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
            result.putParcelable("autoresponseSource", this.autoresponseSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
            result.putSerializable("autoresponseSource", this.autoresponseSource as Serializable?)
        }
        result.putBoolean("isTurnOnAutoresponseAvailable", this.isTurnOnAutoresponseAvailable)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoresponseInfoBottomSheetDialogFragmentArgs {
            // Giving the Bundle this class's loader lets it find the app's own classes when it
            // unmarshals the stored models.
            AutoresponseInfoBottomSheetDialogFragmentArgs::class.java.classLoader?.let {
                bundle.classLoader = it
            }
            val __resumeData: AutoresponseResumeData?
            if (bundle.containsKey("resumeData")) {
                if (Parcelable::class.java.isAssignableFrom(
                        AutoresponseResumeData::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        AutoresponseResumeData::class.java
                    )
                ) {
                    // The cast is to the nullable type, so a key stored with a null value gives a
                    // null resumeData instead of failing.
                    __resumeData = bundle.get("resumeData") as AutoresponseResumeData?
                } else {
                    throw UnsupportedOperationException(
                        AutoresponseResumeData::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"resumeData\" is missing and does not have an android:defaultValue")
            }
            val __autoresponseSource: AutoresponseSource?
            if (bundle.containsKey("autoresponseSource")) {
                if (Parcelable::class.java.isAssignableFrom(
                        AutoresponseSource::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        AutoresponseSource::class.java
                    )
                ) {
                    __autoresponseSource = bundle.get("autoresponseSource") as AutoresponseSource?
                } else {
                    throw UnsupportedOperationException(
                        AutoresponseSource::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __autoresponseSource = null
            }
            var __isTurnOnAutoresponseAvailable: Boolean
            // An absent key gives true, the same as the constructor default; for example, a bundle
            // holding only resumeData yields (resumeData, null, true).
            if (bundle.containsKey("isTurnOnAutoresponseAvailable")) {
                __isTurnOnAutoresponseAvailable = bundle.getBoolean("isTurnOnAutoresponseAvailable")
            } else {
                __isTurnOnAutoresponseAvailable = true
            }
            return AutoresponseInfoBottomSheetDialogFragmentArgs(
                __resumeData,
                __autoresponseSource,
                __isTurnOnAutoresponseAvailable
            )
        }
    }
}
