/*
 * Moves the feedback screen's navigation arguments, a source string and an integer rating, to and
 * from a Bundle. toBundle writes both values under the keys "source" and "rating", and fromBundle
 * reads them back under the same keys. A bundle missing either key, or holding a null source, is
 * rejected with IllegalArgumentException.
 */
package ru.melrivel.app2.shared.ratingui.ui.feedback

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RatingFeedbackFragmentArgs(
    val source: String,
    val rating: Int
) : NavArgs {
    @Suppress("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        result.putInt("rating", this.rating)
        return result
    }

    companion object {
        @Suppress("CheckResult")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingFeedbackFragmentArgs {
            // The class loader is set before any value is read, so the Bundle resolves its
            // contents with this class's loader.
            bundle.classLoader = RatingFeedbackFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // The key may be present but mapped to null, so the containsKey check above is not
            // enough and a null value is rejected here.
            val source = bundle.getString("source")
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("rating")) {
                throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
            }
            // The containsKey check comes first because getInt returns 0 for a missing key, which
            // would otherwise pass silently as a rating.
            val rating = bundle.getInt("rating")
            return RatingFeedbackFragmentArgs(source = source, rating = rating)
        }
    }
}
