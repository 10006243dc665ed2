/*
 * Holds the navigation arguments for the respond-without-CV screen: a vacancy id, the position and
 * location text, a location id, an optional search id, an after-registration flag and a response
 * source. toBundle writes each value under a fixed key, and fromBundle reads the same keys back.
 * fromBundle checks the required keys in a nested chain that throws on the first one missing. Some
 * keys differ from the property names, such as "vacancy_id" and "is_after_registration", so
 * renaming either side breaks the round trip.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ru.melrivel.app2.domain.enums.VacancyResponseSource

data class VacancyRespondNoCvFragmentArgs(
    val vacancyId: Int,
    val position: String,
    val location: String,
    val locationId: Int,
    val searchId: String? = null,
    val isAfterRegistration: Boolean,
    val vacancyResponseSource: VacancyResponseSource = VacancyResponseSource.NONE
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vacancy_id", this.vacancyId)
        result.putString("position", this.position)
        result.putString("location", this.location)
        result.putInt("locationId", this.locationId)
        // A null searchId is still written, so the key exists with a null value and fromBundle
        // returns null for it.
        result.putString("searchId", this.searchId)
        result.putBoolean("is_after_registration", this.isAfterRegistration)
        // If VacancyResponseSource implemented neither interface, nothing would be written here,
        // and fromBundle would fall back to NONE.
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putParcelable("vacancyResponseSource", this.vacancyResponseSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putSerializable("vacancyResponseSource", this.vacancyResponseSource as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VacancyRespondNoCvFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal app classes such
            // as VacancyResponseSource.
            bundle.classLoader = VacancyRespondNoCvFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("vacancy_id")) {
                throw IllegalArgumentException("Required argument \"vacancy_id\" is missing and does not have an android:defaultValue")
            } else {
                // Only the presence of the key is checked, because an Int argument has no null
                // state to reject.
                val vacancyIdFragment1 = bundle.getInt("vacancy_id")
                if (!bundle.containsKey("position")) {
                    throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
                } else {
                    // A String argument needs both the key and a non-null value, so a key mapped
                    // to null throws here.
                    val positionFragment = bundle.getString("position") ?: throw IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("location")) {
                        throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
                    } else {
                        val locationFragment = bundle.getString("location") ?: throw IllegalArgumentException("Argument \"location\" is marked as non-null but was passed a null value.")
                        if (!bundle.containsKey("locationId")) {
                            throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
                        } else {
                            val locationIdFragment = bundle.getInt("locationId")
                            // searchId is optional: an absent key and a stored null both give
                            // null.
                            val searchIdFragment = if (bundle.containsKey("searchId")) {
                                bundle.getString("searchId")
                            } else {
                                null
                            }
                            if (!bundle.containsKey("is_after_registration")) {
                                throw IllegalArgumentException("Required argument \"is_after_registration\" is missing and does not have an android:defaultValue")
                            } else {
                                val isAfterRegistrationFragment = bundle.getBoolean("is_after_registration")
                                // An absent source falls back to NONE, but a key that is present
                                // with a null value throws. For example, a bundle holding only the
                                // five required keys gives searchId null and vacancyResponseSource
                                // NONE.
                                val vacancyResponseSourceFragment = if (bundle.containsKey("vacancyResponseSource")) {
                                    if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java) ||
                                        Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)
                                    ) {
                                        bundle.get("vacancyResponseSource") as VacancyResponseSource? ?: throw IllegalArgumentException("Argument \"vacancyResponseSource\" is marked as non-null but was passed a null value.")
                                    } else {
                                        throw UnsupportedOperationException(VacancyResponseSource::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
                                    }
                                } else {
                                    VacancyResponseSource.NONE
                                }
                                // The arguments are passed by position in constructor order, so
                                // any reordering of the constructor parameters must be matched
                                // here.
                                return VacancyRespondNoCvFragmentArgs(
                                    vacancyIdFragment1,
                                    positionFragment,
                                    locationFragment,
                                    locationIdFragment,
                                    searchIdFragment,
                                    isAfterRegistrationFragment,
                                    vacancyResponseSourceFragment
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
