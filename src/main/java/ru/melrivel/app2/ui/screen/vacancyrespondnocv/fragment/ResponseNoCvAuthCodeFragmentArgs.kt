/*
 * Holds type-safe navigation arguments carrying one required EnterCodeData under the key
 * "enterCodeData". toBundle writes the value as a Parcelable or a Serializable, depending on which
 * interface EnterCodeData implements. fromBundle reads it back under the same key, so both sides
 * must agree on that string.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData

data class ResponseNoCvAuthCodeFragmentArgs(
    val enterCodeData: EnterCodeData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            result.putParcelable("enterCodeData", this.enterCodeData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            result.putSerializable("enterCodeData", this.enterCodeData as Serializable)
        } else {
            throw UnsupportedOperationException(EnterCodeData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResponseNoCvAuthCodeFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal app classes such
            // as EnterCodeData.
            bundle.classLoader = ResponseNoCvAuthCodeFragmentArgs::class.java.classLoader
            // A missing key throws at once; there is no default value to fall back on.
            if (!bundle.containsKey("enterCodeData")) {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) ||
                    Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)
                ) {
                    // A key that is present but holds null is rejected, because enterCodeData is
                    // non-null.
                    val enterCodeData = bundle.get("enterCodeData") as EnterCodeData? ?:
                    throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")
                    return ResponseNoCvAuthCodeFragmentArgs(enterCodeData)
                } else {
                    throw UnsupportedOperationException(EnterCodeData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
