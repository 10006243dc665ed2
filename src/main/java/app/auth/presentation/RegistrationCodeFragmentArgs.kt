/*
 * Holds the navigation arguments of the registration code screen, a required EnterCodeData and an
 * optional source string. fromBundle rebuilds them from a Bundle, throwing when enterCodeData is
 * missing or null.
 */
package app.auth.presentation

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

data class RegistrationCodeFragmentArgs(
    val enterCodeData: EnterCodeData,
    val source: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationCodeFragmentArgs {
            // Set before any read so the bundle unmarshals EnterCodeData with the class loader
            // that loaded this class.
            bundle.classLoader = RegistrationCodeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("enterCodeData")) {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            } else {
                // Checked at run time: the bundle can carry the value only if EnterCodeData is
                // Parcelable or Serializable.
                if (!Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                val enterCodeData = bundle["enterCodeData"] as EnterCodeData? ?: throw IllegalArgumentException(
                    "Argument \"enterCodeData\" is marked as non-null but was passed a null value."
                )
                // An absent source key gives null; a present key passes through whatever getString
                // returns.
                return RegistrationCodeFragmentArgs(enterCodeData, if (bundle.containsKey("source")) bundle.getString("source") else null)
            }
        }

    }

}
