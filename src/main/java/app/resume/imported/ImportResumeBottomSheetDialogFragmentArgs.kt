/*
 * Reads the two required arguments of the import-resume sheet from a Bundle and fails rather than
 * falling back to defaults. Both keys must be present with non-null values. Otherwise an
 * IllegalArgumentException names the argument that failed.
 */
package app.resume.imported

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData

data class ImportResumeBottomSheetDialogFragmentArgs(
    val source: String,
    val additional: ImportResumeAdditionalData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImportResumeBottomSheetDialogFragmentArgs {
            bundle.setClassLoader(ImportResumeBottomSheetDialogFragmentArgs::class.java.classLoader)
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source") ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val additional = if (bundle.containsKey("additional")) {
                // The type is fixed, but this check still runs at runtime. If
                // ImportResumeAdditionalData implements neither Parcelable nor Serializable, the
                // read throws UnsupportedOperationException before the value is touched.
                if (Parcelable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java) || Serializable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
                    // Bundle.get returns the stored object untyped. The nullable cast lets a
                    // present-but-null value reach the explicit null check instead of failing
                    // inside the cast.
                    bundle.get("additional") as ImportResumeAdditionalData?
                        ?: throw IllegalArgumentException("Argument \"additional\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ImportResumeAdditionalData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"additional\" is missing and does not have an android:defaultValue")
            }
            return ImportResumeBottomSheetDialogFragmentArgs(source, additional)
        }
    }
}
