/*
 * Converts the arguments of the respond-with-CV screen between an Android Bundle and a typed
 * object, in both directions. toBundle writes each field under a fixed string key, and fromBundle
 * reads the same keys back, so the two methods must use the same key spellings. The two
 * object-typed fields are stored as Parcelable or Serializable, chosen by checking at runtime
 * which interface their class implements. fromBundle treats every key as required except searchId,
 * which falls back to null.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import java.io.Serializable

/**
 * respondPossibility is nullable, yet fromBundle still requires its key to be present. searchId is
 * the only argument with a default value.
 */
data class VacancyRespondCvFragmentArgs(
        val vacancyId: Int,
        val position: String,
        val location: String,
        val locationId: Int,
        val respondPossibility: DataResponsePossibility?,
        val vacancyResponseSource: VacancyResponseSource,
        val searchId: String? = null
) : NavArgs {
    /**
     * Keys mix styles ("vacancy_id", "respond_possibility" against "locationId",
     * "vacancyResponseSource"), and fromBundle expects exactly these spellings. A null searchId is
     * still written, so the key exists with a null value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancy_id", this.vacancyId)
        result.putString("position", this.position)
        result.putString("location", this.location)
        result.putInt("locationId", this.locationId)
        // The check inspects the declared class, not the value, so a null respondPossibility still
        // takes one of the two branches and is stored as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
            result.putParcelable("respond_possibility", this.respondPossibility as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
            result.putSerializable("respond_possibility", this.respondPossibility as Serializable?)
        } else {
            // Reached only if the class implements neither interface, and in that case it is
            // reached on every call.
            throw UnsupportedOperationException(DataResponsePossibility::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putParcelable("vacancyResponseSource", this.vacancyResponseSource as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putSerializable("vacancyResponseSource", this.vacancyResponseSource as Serializable?)
        } else {
            throw UnsupportedOperationException(VacancyResponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("searchId", this.searchId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyRespondCvFragmentArgs {
            // The bundle needs the app's class loader so that it can rebuild Parcelable or
            // Serializable values of app classes.
            bundle.classLoader = VacancyRespondCvFragmentArgs::class.java.classLoader
            val __vacancy_id : Int
            // containsKey separates a missing key from a stored value, because getInt returns 0
            // when the key is absent.
            if (bundle.containsKey("vacancy_id")) {
                __vacancy_id = bundle.getInt("vacancy_id")
            } else {
                throw IllegalArgumentException("Required argument \"vacancy_id\" is missing and does not have an android:defaultValue")
            }
            val __position : String?
            if (bundle.containsKey("position")) {
                __position = bundle.getString("position")
                // A key that is present but holds null is rejected for the non-null string fields.
                if (__position == null) {
                    throw IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __location : String?
            if (bundle.containsKey("location")) {
                __location = bundle.getString("location")
                if (__location == null) {
                    throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            val __locationId : Int
            if (bundle.containsKey("locationId")) {
                __locationId = bundle.getInt("locationId")
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            val __respond_possibility : DataResponsePossibility?
            if (bundle.containsKey("respond_possibility")) {
                if (Parcelable::class.java.isAssignableFrom(DataResponsePossibility::class.java) ||
                        Serializable::class.java.isAssignableFrom(DataResponsePossibility::class.java)) {
                // bundle.get is untyped, so a value of another type under this key makes the cast
                // throw ClassCastException.
                __respond_possibility = bundle.get("respond_possibility") as DataResponsePossibility?
            } else {
                throw UnsupportedOperationException(DataResponsePossibility::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            } else {
                throw IllegalArgumentException("Required argument \"respond_possibility\" is missing and does not have an android:defaultValue")
            }
            val __vacancyResponseSource : VacancyResponseSource?
            if (bundle.containsKey("vacancyResponseSource")) {
                if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
                __vacancyResponseSource = bundle.get("vacancyResponseSource") as VacancyResponseSource?
            } else {
                throw UnsupportedOperationException(VacancyResponseSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
                // Required because the constructor parameter is non-null while the cast allows
                // null.
                if (__vacancyResponseSource == null) {
                    throw IllegalArgumentException("Argument \"vacancyResponseSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vacancyResponseSource\" is missing and does not have an android:defaultValue")
            }
            val __searchId : String?
            if (bundle.containsKey("searchId")) {
                __searchId = bundle.getString("searchId")
            } else {
                __searchId = null
            }
            // Values are passed by position, so this order must follow the constructor's parameter
            // order.
            return VacancyRespondCvFragmentArgs(__vacancy_id, __position, __location, __locationId,
                __respond_possibility, __vacancyResponseSource, __searchId)
        }
    }
}
