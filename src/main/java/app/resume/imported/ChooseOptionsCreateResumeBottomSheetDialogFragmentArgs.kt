/*
 * Carries the source string in a Bundle under the key "source". toBundle writes it and fromBundle
 * reads it back under the same key.
 */
package app.resume.imported

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the sheet that offers the ways to create a resume: the screen it was opened from.
 */
data class ChooseOptionsCreateResumeBottomSheetDialogFragmentArgs(
    val source: String
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("source", source) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseOptionsCreateResumeBottomSheetDialogFragmentArgs {
            bundle.setClassLoader(ChooseOptionsCreateResumeBottomSheetDialogFragmentArgs::class.java.classLoader)
            // An absent key and a key holding null fail with different messages, so this first
            // check tells a missing argument from an explicit null.
            require(bundle.containsKey("source")) { "Required argument \"source\" is missing and does not have an android:defaultValue" }
            val source = requireNotNull(bundle.getString("source")) { "Argument \"source\" is marked as non-null but was passed a null value." }
            return ChooseOptionsCreateResumeBottomSheetDialogFragmentArgs(source)
        }
    }
}
