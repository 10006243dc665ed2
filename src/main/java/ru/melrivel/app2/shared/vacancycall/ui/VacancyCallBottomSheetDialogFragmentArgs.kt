/*
 * Carries the navigation arguments of the vacancy call bottom sheet and converts them to and from
 * a Bundle under fixed string keys. toBundle writes every field. fromBundle reads the fields back
 * and throws IllegalArgumentException when the vacancyResponseSource, vacancy, phones or searchId
 * key is absent. It defaults person and analyticScreenName to null. Both methods must use the same
 * keys and types, or the round trip breaks.
 */
package ru.melrivel.app2.shared.vacancycall.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.phone.DataPhone
import ru.melrivel.app2.domain.enums.VacancyResponseSource

data class VacancyCallBottomSheetDialogFragmentArgs(
    val vacancyResponseSource: VacancyResponseSource,
    val vacancy: Int,
    val phones: Array<DataPhone>?,
    val person: String? = null,
    val searchId: String?,
    val analyticScreenName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // An enum type always implements Serializable, so it takes the second branch unless it
        // also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putParcelable("vacancyResponseSource", this.vacancyResponseSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putSerializable(
                "vacancyResponseSource",
                this.vacancyResponseSource as Serializable
            )
        } else {
            throw UnsupportedOperationException("${VacancyResponseSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("vacancy", this.vacancy)
        // A null phones array is still stored under its key, so fromBundle finds the key and
        // yields null instead of throwing.
        result.putParcelableArray("phones", this.phones)
        result.putString("person", this.person)
        // A null searchId is likewise stored, which satisfies the required-key check on reading.
        result.putString("searchId", this.searchId)
        result.putString("analyticScreenName", this.analyticScreenName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyCallBottomSheetDialogFragmentArgs {
            // The bundle gets this class's class loader so that it can rebuild app classes such as
            // DataPhone and VacancyResponseSource when it unparcels.
            bundle.classLoader = VacancyCallBottomSheetDialogFragmentArgs::class.java.classLoader
            val __vacancyResponseSource: VacancyResponseSource?
            if (bundle.containsKey("vacancyResponseSource")) {
                if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)
                ) {
                    // bundle.get returns whatever Parcelable or Serializable toBundle stored. It
                    // is cast to a nullable type so that a stored null can be reported as a
                    // missing non-null argument.
                    __vacancyResponseSource =
                        bundle.get("vacancyResponseSource") as VacancyResponseSource?
                    if (__vacancyResponseSource == null) {
                        throw IllegalArgumentException("Argument \"vacancyResponseSource\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${VacancyResponseSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vacancyResponseSource\" is missing and does not have an android:defaultValue")
            }
            val __vacancy: Int
            if (bundle.containsKey("vacancy")) {
                __vacancy = bundle.getInt("vacancy")
            } else {
                throw IllegalArgumentException("Required argument \"vacancy\" is missing and does not have an android:defaultValue")
            }
            val __phones: Array<DataPhone>?
            if (bundle.containsKey("phones")) {
                // getParcelableArray returns an array typed as Parcelable, so each element is cast
                // and copied into a DataPhone array. A stored null stays null, and an element of
                // another type throws ClassCastException.
                __phones = bundle.getParcelableArray("phones")?.map { it as DataPhone }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"phones\" is missing and does not have an android:defaultValue")
            }
            val __person: String?
            __person = if (bundle.containsKey("person")) {
                bundle.getString("person")
            } else {
                null
            }
            val __searchId: String?
            if (bundle.containsKey("searchId")) {
                __searchId = bundle.getString("searchId")
            } else {
                throw IllegalArgumentException("Required argument \"searchId\" is missing and does not have an android:defaultValue")
            }
            val __analyticScreenName: String?
            __analyticScreenName = if (bundle.containsKey("analyticScreenName")) {
                bundle.getString("analyticScreenName")
            } else {
                null
            }
            // Arguments are passed by position and must follow the constructor's parameter order.
            return VacancyCallBottomSheetDialogFragmentArgs(__vacancyResponseSource, __vacancy,
                __phones, __person, __searchId, __analyticScreenName)
        }
    }
}
