/*
 * Carries the registration-code screen's navigation arguments: a required EnterCodeData value and
 * a vacancy id that defaults to -1. toBundle stores them under "enterCodeData" and "vacancyId",
 * and fromBundle restores them from those keys. Keys and types must agree in both directions.
 * Equality comes from the data class, so argument sets with the same fields are equal.
 */
package ru.melrivel.app2.features.auth.ui.registration.code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData

data class RegistrationCodeFragmentArgs(
    val enterCodeData: EnterCodeData,
    val vacancyId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage form follows EnterCodeData's declared class, trying Parcelable first and
        // Serializable second. Any other type throws before anything is stored.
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
        fun fromBundle(bundle: Bundle): RegistrationCodeFragmentArgs {
            // The loader is assigned first so that unpacking the EnterCodeData value can resolve
            // this app's classes.
            bundle.classLoader = RegistrationCodeFragmentArgs::class.java.classLoader
            val __enterCodeData : EnterCodeData?
            if (bundle.containsKey("enterCodeData")) {
                if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
                    __enterCodeData = bundle.get("enterCodeData") as EnterCodeData?
                } else {
                    throw UnsupportedOperationException(EnterCodeData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Presence of the key is not enough: a stored null also throws, because the
                // property is non-null and has no default.
                if (__enterCodeData == null) {
                    throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
            }
            val vacancyId : Int
            if (bundle.containsKey("vacancyId")) {
                vacancyId = bundle.getInt("vacancyId")
            } else {
                // A bundle without vacancyId yields -1, matching the constructor default.
                vacancyId = -1
            }
            return RegistrationCodeFragmentArgs(__enterCodeData, vacancyId)
        }
    }
}
