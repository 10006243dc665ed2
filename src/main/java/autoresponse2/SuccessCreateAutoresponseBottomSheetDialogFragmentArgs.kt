/*
 * Carries a bottom sheet's navigation arguments to and from a Bundle: a required resume data
 * object and optional autoresponse metadata. toBundle stores each value under its property name,
 * as Parcelable if the type implements it, else as Serializable. fromBundle reads the same keys
 * back with the same class checks, so both methods must keep their key names in step. A missing
 * resumeData key or a stored null fails fast with IllegalArgumentException, while missing metadata
 * becomes null.
 */
package autoresponse2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

public data class SuccessCreateAutoresponseBottomSheetDialogFragmentArgs(
  public val resumeData: AutoresponseResumeData,
  public val autoresponseMetadata: AutoresponseMetadata? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not the instance, so every call takes the same branch.
    // Parcelable is tried first when a type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
      result.putParcelable("resumeData", this.resumeData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
      result.putSerializable("resumeData", this.resumeData as Serializable)
    } else {
      throw UnsupportedOperationException(AutoresponseResumeData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null metadata is still written under its key, and fromBundle reads it back as null. With
    // neither interface implemented, no entry is written.
    if (Parcelable::class.java.isAssignableFrom(AutoresponseMetadata::class.java)) {
      result.putParcelable("autoresponseMetadata", this.autoresponseMetadata as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AutoresponseMetadata::class.java)) {
      result.putSerializable("autoresponseMetadata", this.autoresponseMetadata as
          Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SuccessCreateAutoresponseBottomSheetDialogFragmentArgs {
      // The Bundle needs this class loader to rebuild the app's own Parcelable or Serializable
      // classes when it unparcels.
      bundle.setClassLoader(SuccessCreateAutoresponseBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __resumeData : AutoresponseResumeData?
      if (bundle.containsKey("resumeData")) {
        if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
          // Bundle.get serves both storage kinds. The cast then checks that the stored object has
          // the expected class.
          __resumeData = bundle.get("resumeData") as AutoresponseResumeData?
          if (__resumeData == null) {
            throw IllegalArgumentException(
                "Argument \"resumeData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AutoresponseResumeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // This argument has no default, so an absent key is an error rather than a null.
        throw IllegalArgumentException("Required argument \"resumeData\" is missing and does not have an android:defaultValue")
      }
      val __autoresponseMetadata : AutoresponseMetadata?
      if (bundle.containsKey("autoresponseMetadata")) {
        if (Parcelable::class.java.isAssignableFrom(AutoresponseMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoresponseMetadata::class.java)) {
          __autoresponseMetadata = bundle.get("autoresponseMetadata") as AutoresponseMetadata?
        } else {
          throw UnsupportedOperationException(AutoresponseMetadata::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives the same default, null, that the constructor uses.
        __autoresponseMetadata = null
      }
      return SuccessCreateAutoresponseBottomSheetDialogFragmentArgs(__resumeData, __autoresponseMetadata)
    }
  }
}
