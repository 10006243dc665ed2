package model

import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.resume.NativeLanguage

/**
 * The profile fields to change; a null field is left as it is on the server.
 */
data class ProfileUpdate(
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val gender: DataGender? = null,
    val birthDate: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val status: Int? = null,
    val citizenship: DataCitizenShip? = null,
    val educationLevel: DataEducationLevel? = null,
    val nativeLanguage: NativeLanguage? = null,
    val regionId: Int? = null,
    val isMarried: Boolean? = null,
    val hasChildren: Boolean? = null
)
