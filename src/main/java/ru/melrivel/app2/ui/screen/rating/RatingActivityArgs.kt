/*
 * Holds the rating screen's arguments, a rating type and a bundle of extra parameters, and
 * converts them to and from a Bundle. Both arguments are required. toBundle writes them under the
 * keys "ratingType" and "params", and fromBundle reads those same keys back, so the two must stay
 * in step. Each side chooses Parcelable or Serializable storage by checking the class at run time,
 * and throws UnsupportedOperationException when neither applies.
 */
package ru.melrivel.app2.ui.screen.rating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RatingActivityArgs(
    val ratingType: RatingType,
    val params: Bundle
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. If RatingType is an enum, which is Serializable, and not
        // Parcelable, it takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
            result.putParcelable("ratingType", this.ratingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
            result.putSerializable("ratingType", this.ratingType as Serializable)
        } else {
            throw UnsupportedOperationException(
                RatingType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum." +
                        ""
            )
        }
        // Bundle implements Parcelable, so params always goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                Bundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum." +
                        ""
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingActivityArgs {
            // The class loader is set before any read so that Parcelable values can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(RatingActivityArgs::class.java.classLoader)
            val __ratingType: RatingType?
            if (bundle.containsKey("ratingType")) {
                if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RatingType::class.java)
                ) {
                    // If the key is present but holds null, this cast passes and the check below
                    // rejects the value. A value of another type throws ClassCastException here.
                    __ratingType = bundle["ratingType"] as RatingType?
                } else {
                    throw UnsupportedOperationException(
                        RatingType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__ratingType == null) {
                    throw IllegalArgumentException(
                        "Argument \"ratingType\" is marked as non-null " +
                                "but was passed a null value."
                    )
                }
            } else {
                // A missing key throws instead of falling back to a default.
                throw IllegalArgumentException("Required argument \"ratingType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __params: Bundle?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)
                ) {
                    __params = bundle["params"] as Bundle?
                } else {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // The null checks above let Kotlin smart-cast both locals to non-null types for the
            // constructor.
            return RatingActivityArgs(__ratingType, __params)
        }
    }
}
