/*
 * Rebuilds the arguments of a resume-choosing screen from a Bundle. The resumes array is required
 * and must not be null. autoresponseSource is optional and stays null when its key is absent. A
 * bad Bundle surfaces as IllegalArgumentException, UnsupportedOperationException or
 * ClassCastException.
 */
package app.ui.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import navargs.NavArgsHelper
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.resume.Resume

data class AutoresponseChooseSingleResumeFragmentArgs(
    public val resumes: Array<Resume>,
    public val autoresponseSource: AutoresponseSource?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoresponseChooseSingleResumeFragmentArgs {
            if (!NavArgsHelper.prepareAndContains(bundle, "bundle", AutoresponseChooseSingleResumeFragmentArgs::class.java, "resumes")) {
                throw IllegalArgumentException("Required argument \"resumes\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to Resume, so an element of another type throws
            // ClassCastException. A missing or null array falls through to the exception below.
            val resumes = bundle.getParcelableArray("resumes")?.map { it as Resume }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"resumes\" is marked as non-null but was passed a null value.")
            var source: AutoresponseSource? = null
            if (bundle.containsKey("autoresponseSource")) {
                // This check looks at the class, not at the stored value, so for a given
                // AutoresponseSource class it either always throws or never does.
                if (!Parcelable::class.java.isAssignableFrom(AutoresponseSource::class.java)
                    && !Serializable::class.java.isAssignableFrom(AutoresponseSource::class.java)
                ) {
                    throw UnsupportedOperationException(
                        AutoresponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null gives a null source, the same result as an absent
                // key.
                source = bundle.get("autoresponseSource") as AutoresponseSource?
            }
            return AutoresponseChooseSingleResumeFragmentArgs(resumes, source)
        }
    }
}
