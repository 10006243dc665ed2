/*
 * Holds the optional FeedbackPosition argument of a navigation destination and rebuilds it from a
 * Bundle through fromBundle. Equality and hashing depend only on position.
 */
package app.feedback

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.features.company.feedback.domain.entity.FeedbackPosition

class FeedbackPositionSuggesterArgs(public val position: FeedbackPosition? = null) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as FeedbackPositionSuggesterArgs

    if (position != other.position) return false

    return true
  }

  override fun hashCode(): Int {
    // A null position hashes to 0, which matches equals treating two null positions as equal.
    var result = position?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "FeedbackPositionSuggesterFragmentArgs(" +
            "position=$position" +
            ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FeedbackPositionSuggesterArgs {
      // Setting the class loader first lets the bundle create FeedbackPosition instances when it
      // unparcels the stored value.
      bundle.setClassLoader(FeedbackPositionSuggesterArgs::class.java.classLoader)
      val __position : FeedbackPosition?
      if (bundle.containsKey("position")) {
        // The type check runs only when the key is present. A key stored with a null value still
        // gives a null position, and a type that is neither Parcelable nor Serializable throws
        // instead of being read.
        if (Parcelable::class.java.isAssignableFrom(FeedbackPosition::class.java) ||
                        Serializable::class.java.isAssignableFrom(FeedbackPosition::class.java)) {
          __position = bundle.get("position") as FeedbackPosition?
        } else {
          throw UnsupportedOperationException(FeedbackPosition::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, the same as the constructor default.
        __position = null
      }
      return FeedbackPositionSuggesterArgs(__position)
    }
  }
}
