/*
 * Parcelable snapshot of the personal-info step, with every field defaulting to null or false,
 * that can report which required fields are still empty.
 */
package ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Contacts

@Parcelize
data class CreateResumeUserInfoState(
    val name: String? = null,
    val surname: String? = null,
    val birthday: Long? = null,
    val phone: String? = null,
    val email: String? = null,
    val gender: DataGender? = null,
    val loading: Boolean = false,
    val phoneConfirmationState: ConfirmationState? = null,
    val emailConfirmationState: ConfirmationState? = null,
    val city: DataRegion? = null,
    val citizenship: DataCitizenShip? = null,
    val contacts: Contacts? = null
) : Parcelable {
    /**
     * Builds the list in a fixed order, and an empty result means no required field is missing.
     * Contacts, loading and both confirmation states are never checked.
     */
    fun getMissingFields(): ArrayList<String> {
        val missingFields = arrayListOf<String>()
        // Blank strings such as "  " count as missing, not only null.
        if (name.isNullOrBlank()) {
            missingFields.add("name")
        }

        if (surname.isNullOrBlank()) {
            missingFields.add("surname")
        }

        if (birthday == null) {
            missingFields.add("birthday")
        }

        // Phone and email count as one requirement that either one satisfies, but when both are
        // blank both keys are added, so phone=" " with email=null gives ["phone", "email"].
        if (phone.isNullOrBlank() && email.isNullOrBlank()) {
            missingFields.addAll(listOf("phone", "email"))
        }

        if (gender == null) {
            missingFields.add("gender")
        }

        if (city == null) {
            missingFields.add("city")
        }
        if (citizenship == null) {
            missingFields.add("citizenship")
        }

        return missingFields
    }
}
