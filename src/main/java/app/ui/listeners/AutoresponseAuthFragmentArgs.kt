/*
 * Packs the two navigation arguments of the auto-response auth screen into a Bundle and reads them
 * back. toBundle stores each value under its own key, using putParcelable or putSerializable
 * depending on which interface the declared type implements. fromBundle reverses this: it requires
 * the "resumeData" key and falls back to null for the source when its key is absent. Both
 * directions depend on the same key strings, so renaming a key in one method means renaming it in
 * the other.
 */
package app.ui.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import navargs.NavArgsHelper
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import java.io.Serializable

/**
 * resumeData is nullable yet required: its key must be present in the bundle even when the stored
 * value is null.
 */
data class AutoresponseAuthFragmentArgs(
  val resumeData: AutoresponseResumeData?,
  val autoresponseSource: AutoresponseSource? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The interface checks run against the declared class, not the runtime value, so a null
    // resumeData goes through the same branch and is stored as a null entry under its key.
    if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
      result.putParcelable("resumeData", this.resumeData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
      result.putSerializable("resumeData", this.resumeData as Serializable?)
    } else {
      throw UnsupportedOperationException(AutoresponseResumeData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike resumeData, a source type implementing neither interface is skipped without an
    // exception, so its key stays absent and fromBundle later yields null for it.
    if (Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
      result.putParcelable("autoresponseSource", this.autoresponseSource as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
      result.putSerializable("autoresponseSource", this.autoresponseSource as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AutoresponseAuthFragmentArgs {
      // A false result from NavArgsHelper means the required key is absent, and there is no
      // default to fall back on, so the call fails here.
      if (!NavArgsHelper.prepareAndContains(bundle, "bundle", AutoresponseAuthFragmentArgs::class.java, "resumeData")) {
        throw IllegalArgumentException("Required argument \"resumeData\" is missing and does not have an android:defaultValue")
      }
      val __resumeData : AutoresponseResumeData?
      if (Parcelable::class.java.isAssignableFrom(AutoresponseResumeData::class.java) ||
          Serializable::class.java.isAssignableFrom(AutoresponseResumeData::class.java)) {
        // The cast is to a nullable type so a stored null passes, while a stored value of another
        // type throws ClassCastException.
        __resumeData = bundle.get("resumeData") as AutoresponseResumeData?
      } else {
        throw UnsupportedOperationException(AutoresponseResumeData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      var __autoresponseSource : AutoresponseSource?
      if (bundle.containsKey("autoresponseSource")) {
        if (Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java) ||
            Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)) {
          __autoresponseSource = bundle.get("autoresponseSource") as AutoresponseSource?
        } else {
          throw UnsupportedOperationException(AutoresponseSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __autoresponseSource = null
      }
      return AutoresponseAuthFragmentArgs(__resumeData, __autoresponseSource)
    }
  }
}
