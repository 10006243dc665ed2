/*
 * Carries the recovery-code screen's navigation arguments: a required EnterCodeData value and a
 * vacancy id that defaults to -1. toBundle writes both under the keys "enterCodeData" and
 * "vacancyId", and fromBundle reads the same keys back. Keys and value types must stay matched
 * between the two methods. Being a data class, two argument sets with equal fields compare equal.
 */
package ru.melrivel.app2.features.auth.ui.recovery.code

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData

data class RecoveryCodeFragmentArgs(
    val enterCodeData: EnterCodeData,
    val vacancyId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable. fromBundle reads it back with a plain get, which accepts either form.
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
        fun fromBundle(bundle: Bundle): RecoveryCodeFragmentArgs {
            // The loader is set before any read so the stored EnterCodeData can be rebuilt with
            // this app's classes.
            bundle.classLoader = RecoveryCodeFragmentArgs::class.java.classLoader
            val __enterCodeData : EnterCodeData?
            if (bundle.containsKey("enterCodeData")) {
                if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) ||
                        Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
                    __enterCodeData = bundle.get("enterCodeData") as EnterCodeData?
                } else {
                    throw UnsupportedOperationException(EnterCodeData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, since
                // enterCodeData has no default.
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
                // A missing vacancyId falls back to -1, the same default the constructor uses.
                vacancyId = -1
            }
            return RecoveryCodeFragmentArgs(__enterCodeData, vacancyId)
        }
    }
}
