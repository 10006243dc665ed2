/*
 * Reads the three required arguments of the resume-file loading dialog from a Bundle: a file Uri,
 * a source string and additional import data. Keys are checked in that order, and the first one
 * that is missing or null throws IllegalArgumentException. For example, a Bundle lacking both
 * fileUri and source reports only fileUri.
 */
package app.resume.imported

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData

data class LoadResumeFileDialogArgs(
    val fileUri: Uri,
    val source: String,
    val additional: ImportResumeAdditionalData
) : NavArgs {

    companion object {
        /**
         * Deprecation warnings are suppressed because the untyped Bundle.get calls below are
         * deprecated on newer API levels.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LoadResumeFileDialogArgs {
            bundle.setClassLoader(LoadResumeFileDialogArgs::class.java.classLoader)
            val fileUri = if (bundle.containsKey("fileUri")) {
                // Uri implements Parcelable, so this branch is always taken and the
                // UnsupportedOperationException path cannot be reached for fileUri.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    bundle.get("fileUri") as Uri?
                        ?: throw IllegalArgumentException("Argument \"fileUri\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Uri::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileUri\" is missing and does not have an android:defaultValue")
            }
            val source = if (bundle.containsKey("source")) {
                // An empty string passes here; only an absent key or a null value is rejected.
                bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val additional = if (bundle.containsKey("additional")) {
                // The same Parcelable-or-Serializable guard used for fileUri is applied to the
                // additional data before it is cast.
                if (Parcelable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java) || Serializable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
                    bundle.get("additional") as ImportResumeAdditionalData?
                        ?: throw IllegalArgumentException("Argument \"additional\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ImportResumeAdditionalData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"additional\" is missing and does not have an android:defaultValue")
            }
            return LoadResumeFileDialogArgs(fileUri, source, additional)
        }
    }
}
