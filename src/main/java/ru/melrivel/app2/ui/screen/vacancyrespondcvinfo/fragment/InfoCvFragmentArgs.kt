/*
 * Carries the four navigation arguments of the CV info screen and converts them to and from a
 * Bundle. toBundle writes each property under a fixed key and fromBundle reads the same keys back,
 * so the two key sets must stay in step; cv_id and vacancy_id use snake case while the others use
 * camel case. fromBundle throws when a required value is absent, while searchId falls back to
 * null.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.domain.enums.VacancyResponseSource

data class InfoCvFragmentArgs(
    val cvId: Int,
    val vacancyId: Int,
    val vacancyResponseSource: VacancyResponseSource,
    val searchId: String? = null
) : NavArgs {
    /**
     * The enum is stored as Parcelable if its class implements it, else as Serializable; Kotlin
     * enums are Serializable, so an enum that is not Parcelable takes the second branch and the
     * throw is reached only for other types.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cv_id", this.cvId)
        result.putInt("vacancy_id", this.vacancyId)
        if (Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putParcelable("vacancyResponseSource", this.vacancyResponseSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VacancyResponseSource::class.java)) {
            result.putSerializable(
                "vacancyResponseSource",
                this.vacancyResponseSource as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                VacancyResponseSource::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum."
            )
        }
        // A null searchId is still written, so the key exists and fromBundle reads it back as
        // null.
        result.putString("searchId", this.searchId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoCvFragmentArgs {
            // Sets the class loader before reading so a Parcelable value of an app class can be
            // unmarshalled.
            bundle.classLoader = InfoCvFragmentArgs::class.java.classLoader
            val cvId: Int
            if (bundle.containsKey("cv_id")) {
                cvId = bundle.getInt("cv_id")
            } else {
                throw IllegalArgumentException("Required argument \"cv_id\" is missing and does not have an android:defaultValue")
            }
            val vacancyId: Int
            if (bundle.containsKey("vacancy_id")) {
                vacancyId = bundle.getInt("vacancy_id")
            } else {
                throw IllegalArgumentException("Required argument \"vacancy_id\" is missing and does not have an android:defaultValue")
            }
            val vacancyResponseSource: VacancyResponseSource
            if (bundle.containsKey("vacancyResponseSource")) {
                if (!Parcelable::class.java.isAssignableFrom(VacancyResponseSource::class.java) && !Serializable::class.java.isAssignableFrom(
                        VacancyResponseSource::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        VacancyResponseSource::class.java.name + " must implement " +
                                "Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A stored null, like a missing key, ends in IllegalArgumentException; a value
                    // of another type fails the cast.
                    vacancyResponseSource =
                        bundle["vacancyResponseSource"] as VacancyResponseSource? ?: throw IllegalArgumentException(
                        "Argument \"vacancyResponseSource\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"vacancyResponseSource\" is missing and does not have an android:defaultValue")
            }
            // Optional: a missing key and a stored null both give null.
            val searchId: String?
            if (bundle.containsKey("searchId")) {
                searchId = bundle.getString("searchId")
            } else {
                searchId = null
            }
            return InfoCvFragmentArgs(
                cvId = cvId,
                vacancyId = vacancyId,
                vacancyResponseSource = vacancyResponseSource,
                searchId = searchId
            )
        }
    }
}
