/*
 * Holds the single required navigation argument lanvoRo and rebuilds it from a Bundle, throwing an
 * exception for a missing key, an unsupported type or a null value. Equality, hash and text form
 * depend only on lanvoRo.
 */
package app.citizenship

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

class CitizenshipMotivationBottomSheetDialogFragmentArgs(
    val lanvoRo: MotivationNavigationModel
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CitizenshipMotivationBottomSheetDialogFragmentArgs {
            // Sets the class loader so the Bundle can unparcel the app's model class when the
            // value is read.
            bundle.setClassLoader(CitizenshipMotivationBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __lanvoRo: MotivationNavigationModel? =
                if (bundle.containsKey("lanvoRo")) {
                    // The stored value is cast only when the model type is Parcelable or
                    // Serializable; otherwise the read throws UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)
                        || Serializable::class.java.isAssignableFrom(MotivationNavigationModel::class.java)
                    ) {
                        // A value of another type stored under this key makes the cast throw
                        // ClassCastException.
                        bundle.get("lanvoRo") as MotivationNavigationModel?
                    } else {
                        throw UnsupportedOperationException(
                            MotivationNavigationModel::class.java.name +
                                    " must implement Parcelable or Serializable or must" +
                                    " be an Enum."
                        )
                    }
                } else {
                    // The key's presence is checked before the type, so a missing argument reports
                    // IllegalArgumentException.
                    throw IllegalArgumentException("Required argument \"lanvoRo\" is missing and does not have an android:defaultValue")
                }
            // The key can be present with a null value, but a null lanvoRo is still
            // refused.
            if (__lanvoRo == null) {
                throw IllegalArgumentException("Argument \"lanvoRo\" is marked as non-null but was passed a null value.")
            }
            return CitizenshipMotivationBottomSheetDialogFragmentArgs(__lanvoRo)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitizenshipMotivationBottomSheetDialogFragmentArgs) return false
        if (lanvoRo != other.lanvoRo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lanvoRo.hashCode()
        return result
    }

    override fun toString(): String {
        return "CitizenshipMotivationBottomSheetDialogFragmentArgs(" +
                "lanvoRo=" + lanvoRo +
                ")"
    }
}
