/*
 * Rebuilds the same four contacts confirmation arguments from a Bundle, with no toBundle
 * counterpart. enterCodeData and typeLogin are required: each throws IllegalArgumentException when
 * absent or null, and UnsupportedOperationException when its class implements neither Parcelable
 * nor Serializable. source defaults to null and fromResume to false when their keys are missing.
 * Values are read in the order enterCodeData, source, typeLogin, so the first failing required key
 * decides which exception is thrown.
 */
package app.auth.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import navargs.NavArgsHelper
import java.io.Serializable
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

data class ContactsConfirmFragmentV2Args(
    val enterCodeData: EnterCodeData,
    val typeLogin: TypeLogin,
    val source: String? = null,
    val fromResume: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsConfirmFragmentV2Args {
            var result: ContactsConfirmFragmentV2Args
            // Presence of enterCodeData is decided by NavArgsHelper.prepareAndContains, while
            // source, typeLogin and fromResume are checked with bundle.containsKey.
            if (!NavArgsHelper.prepareAndContains(bundle, "bundle", ContactsConfirmFragmentV2Args::class.java, "enterCodeData")) {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            }

            var enterCodeData: EnterCodeData
            if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java)
                || Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)
            ) {
                // A stored object of another type fails this cast with ClassCastException before
                // the null check runs.
                var codeData = bundle.get("enterCodeData") as EnterCodeData?
                if (codeData == null) {
                    throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")
                } else {
                    enterCodeData = codeData
                }
            } else {
                throw UnsupportedOperationException(EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that is present with a null value also leaves source null, so the two cases
            // cannot be told apart afterwards.
            var source: String? = null
            if (bundle.containsKey("source")) {
                source = bundle.getString("source")
            }

            var typeLogin: TypeLogin
            if (!bundle.containsKey("typeLogin")) {
                throw IllegalArgumentException("Required argument \"typeLogin\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(TypeLogin::class.java)
                || Serializable::class.java.isAssignableFrom(TypeLogin::class.java)
            ) {
                var loginType = bundle.get("typeLogin") as TypeLogin?
                if (loginType == null) {
                    throw IllegalArgumentException("Argument \"typeLogin\" is marked as non-null but was passed a null value.")
                } else {
                    typeLogin = loginType
                }
            } else {
                throw UnsupportedOperationException(TypeLogin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The constructor applies the default fromResume of false; copy replaces it only when
            // the key exists, so a bundle with fromResume=true yields true and one without it
            // stays false.
            result = ContactsConfirmFragmentV2Args(enterCodeData, typeLogin, source)
            if (bundle.containsKey("fromResume")) {
                result = result.copy(fromResume = bundle.getBoolean("fromResume"))
            }

            return result
        }
    }
}
