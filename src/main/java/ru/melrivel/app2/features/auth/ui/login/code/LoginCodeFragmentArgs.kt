/*
 * Holds the arguments for the login-code screen and converts them to and from a Bundle under the
 * keys "enterCodeData" and "vacancyId". toBundle stores enterCodeData as Parcelable or
 * Serializable, depending on which interface EnterCodeData implements. fromBundle requires that
 * key to be present and non-null and falls back to -1 when vacancyId is absent. Both methods must
 * use the same key strings for a round trip to work.
 */
package ru.melrivel.app2.features.auth.ui.login.code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData

data class LoginCodeFragmentArgs(
    val enterCodeData: EnterCodeData,
    val vacancyId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            result.putParcelable("enterCodeData", this.enterCodeData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            result.putSerializable("enterCodeData", this.enterCodeData as Serializable)
        } else {
            throw UnsupportedOperationException(EnterCodeData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putInt("vacancyId", this.vacancyId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginCodeFragmentArgs {
            val enterCodeData: EnterCodeData?
            bundle.setClassLoader(LoginCodeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("enterCodeData")) {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) && !Serializable::class.java.isAssignableFrom(
                    EnterCodeData::class.java
                )
            ) {
                throw UnsupportedOperationException(EnterCodeData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A value of another type under this key fails the cast with ClassCastException; a
            // stored null reaches the explicit throw.
            enterCodeData = bundle["enterCodeData"] as EnterCodeData?
                ?: throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")

            // getInt alone would return 0 for a missing key, so containsKey keeps the -1 default.
            val vacancyId: Int = if (bundle.containsKey("vacancyId")) {
                bundle.getInt("vacancyId")
            } else
                -1

            return LoginCodeFragmentArgs(enterCodeData, vacancyId)
        }
    }
}
