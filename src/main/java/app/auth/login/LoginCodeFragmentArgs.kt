/*
 * Rebuilds the login code screen's arguments from a Bundle. enterCodeData must be present and
 * non-null, while source is optional and becomes null when its key is absent.
 */
package app.auth.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

data class LoginCodeFragmentArgs(
    val enterCodeData: EnterCodeData,
    val source: String?
) : NavArgs {

    companion object {
        @SuppressWarnings("unchecked")
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginCodeFragmentArgs {
            // Set before reading so the Bundle can unmarshal the app's own Parcelable or
            // Serializable classes.
            bundle.setClassLoader(LoginCodeFragmentArgs::class.java.classLoader)
            val __enterCodeData: EnterCodeData?
            if (bundle.containsKey("enterCodeData")) {
                // The declared type is checked, not the stored value, so a type that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException even when
                // the key exists.
                if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)
                ) {
                    // A key that is present but mapped to null is rejected, just as a missing key
                    // is.
                    __enterCodeData = bundle.get("enterCodeData") as EnterCodeData?
                    if (__enterCodeData == null) {
                        throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            }
            val source: String?
            if (bundle.containsKey("source")) {
                // A present key holding null also yields null, the same as an absent key.
                source = bundle.getString("source")
            } else {
                source = null
            }
            return LoginCodeFragmentArgs(__enterCodeData,source)
        }
    }
}
