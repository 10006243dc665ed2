/*
 * Carries the sheet's one argument between a Bundle and a typed object: fromBundle reads and
 * checks "missingFields", toBundle writes it back.
 */
package app.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The arguments of AutoresponseMissingFieldsDialog: the resume's missing fields, as the text the
 * sheet lists ("missingFields", the key CreateResumeCoordinatorImpl.showAboutInput puts).
 */
data class AutoresponseMissingFieldsDialogArgs(
    val missingFields: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoresponseMissingFieldsDialogArgs {
            bundle.classLoader = AutoresponseMissingFieldsDialogArgs::class.java.classLoader
            // The key is checked apart from the null check below, so an absent key and a key
            // stored with null give different messages.
            if (!bundle.containsKey("missingFields")) {
                throw IllegalArgumentException("Required argument \"missingFields\" is missing and does not have an android:defaultValue")
            }
            val missingFields = bundle.getString("missingFields")
                ?: throw IllegalArgumentException("Argument \"missingFields\" is marked as non-null but was passed a null value.")
            return AutoresponseMissingFieldsDialogArgs(missingFields)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Uses the same key fromBundle reads, so toBundle followed by fromBundle gives back an
        // equal object.
        result.putString("missingFields", this.missingFields)
        return result
    }
}
