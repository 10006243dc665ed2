/*
 * Converts the optional position argument of a navigation destination between a Bundle and a typed
 * object. toBundle stores it under the key "position", and fromBundle restores it, giving null
 * when that key is missing.
 */
package ru.melrivel.app2.features.company.feedback.ui.suggester.position

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition

data class FeedbackPositionSuggesterFragmentArgs(
    val position: FeedbackPosition? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on whether FeedbackPosition implements Parcelable or Serializable. If
        // it implements neither, the bundle stays empty, so a later fromBundle call returns null.
        if (Parcelable::class.java.isAssignableFrom(FeedbackPosition::class.java)) {
            result.putParcelable("position", this.position)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackPosition::class.java)) {
            result.putSerializable("position", this.position as Serializable?)
        }
        return result
    }

    companion object {

        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackPositionSuggesterFragmentArgs {
            // Sets the class loader so the bundle can restore FeedbackPosition values from this
            // app's own classes.
            bundle.setClassLoader(FeedbackPositionSuggesterFragmentArgs::class.java.classLoader)
            val __position : FeedbackPosition?
            if (bundle.containsKey("position")) {
                if (Parcelable::class.java.isAssignableFrom(FeedbackPosition::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackPosition::class.java)
                ) {
                    // Parcelable and Serializable values share this nullable cast, so a stored
                    // null becomes a null position.
                    __position = bundle.get("position") as FeedbackPosition?
                } else {
                    throw UnsupportedOperationException(FeedbackPosition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __position = null
            }
            return FeedbackPositionSuggesterFragmentArgs(__position)
        }
    }
}
