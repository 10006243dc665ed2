/*
 * Carries four navigation arguments for a contacts confirmation screen and converts them to and
 * from an Android Bundle under the fixed keys "enterCodeData", "typeLogin", "source" and
 * "fromResume". toBundle writes enterCodeData and typeLogin as Parcelable or Serializable,
 * depending on which interface their classes implement. fromBundle reads the same keys back. Both
 * directions throw UnsupportedOperationException when one of those two classes implements neither
 * interface. fromBundle also throws IllegalArgumentException when either required value is missing
 * or null, while source falls back to null and fromResume to false.
 */
package app.auth.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import navargs.NavArgsHelper
import java.io.Serializable
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

data class ContactsConfirmFragmentArgs(
    val enterCodeData: EnterCodeData,
    val typeLogin: TypeLogin,
    val source: String? = null,
    val fromResume: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            result.putParcelable("enterCodeData", this.enterCodeData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            result.putSerializable("enterCodeData", this.enterCodeData as Serializable)
        } else {
            throw UnsupportedOperationException(EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // putString stores the key even for a null source, so fromBundle later finds the key and
        // reads back null.
        result.putString("source", this.source)
        if (Parcelable::class.java.isAssignableFrom(TypeLogin::class.java)) {
            result.putParcelable("typeLogin", this.typeLogin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeLogin::class.java)) {
            result.putSerializable("typeLogin", this.typeLogin as Serializable)
        } else {
            throw UnsupportedOperationException(TypeLogin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("fromResume", this.fromResume)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsConfirmFragmentArgs {
            var enterCodeData: EnterCodeData
            var source: String?
            var fromResume: Boolean
            // Only enterCodeData is checked through NavArgsHelper.prepareAndContains; the other
            // keys use plain containsKey, and a false result here throws before anything is read.
            if (!NavArgsHelper.prepareAndContains(bundle, "bundle", ContactsConfirmFragmentArgs::class.java, "enterCodeData")) {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) || Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
                // bundle.get returns whatever object sits under the key, so a value of another
                // type fails this cast with ClassCastException rather than the null check below.
                var codeData = bundle.get("enterCodeData") as EnterCodeData?
                if (codeData == null) {
                    throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")
                } else {
                    enterCodeData = codeData
                }
            } else {
                throw UnsupportedOperationException(EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (bundle.containsKey("source")) {
                source = bundle.getString("source")
            } else {
                source = null
            }

            // typeLogin is checked only after source has been read, so a bundle missing typeLogin
            // fails here even when enterCodeData was valid.
            if (!bundle.containsKey("typeLogin")) {
                throw IllegalArgumentException("Required argument \"typeLogin\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(TypeLogin::class.java) || Serializable::class.java.isAssignableFrom(TypeLogin::class.java)) {
                var loginType = bundle.get("typeLogin") as TypeLogin?
                if (loginType == null) {
                    throw IllegalArgumentException("Argument \"typeLogin\" is marked as non-null but was passed a null value.")
                } else {
                    // The object is first built with the default fromResume of false, then copied.
                    // A bundle holding fromResume=true yields copy(fromResume = true), and a
                    // bundle without the key keeps false.
                    var result = ContactsConfirmFragmentArgs(enterCodeData, loginType, source)
                    fromResume = if (bundle.containsKey("fromResume")) bundle.getBoolean("fromResume") else false
                    result = result.copy(fromResume = fromResume)
                    return result
                }
            } else {
                throw UnsupportedOperationException(TypeLogin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
