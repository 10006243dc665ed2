/*
 * Navigation argument holder that needs a non-null CreateSoltaRaType flowType and builds itself
 * from a Bundle, throwing instead of using a default.
 */
package app.resume.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import java.io.Serializable

data class CreateSoltaRaRootFragmentArgs(
    val flowType: CreateSoltaRaType
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateSoltaRaRootFragmentArgs {
            // The class loader lets a stored Parcelable or Serializable value be unmarshalled with
            // this app's classes.
            bundle.classLoader = CreateSoltaRaRootFragmentArgs::class.java.classLoader
            return CreateSoltaRaRootFragmentArgs(
                if (bundle.containsKey("flowType",)) {
                    // This check is on the type, not the value: if CreateSoltaRaType were neither
                    // Parcelable nor Serializable, every read would fail with
                    // UnsupportedOperationException.
                    if (!Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            CreateSoltaRaType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    // A present key mapped to null throws IllegalArgumentException, and a stored
                    // value of another type fails the cast with ClassCastException.
                    bundle.get("flowType",) as CreateSoltaRaType? ?: throw IllegalArgumentException(
                        "Argument \"flowType\" is marked as non-null but was passed a null value.",
                    )
                } else throw IllegalArgumentException(
                    "Required argument \"flowType\" is missing and does not " +
                        "have an android:defaultValue",
                )
            )
        }
    }
}
