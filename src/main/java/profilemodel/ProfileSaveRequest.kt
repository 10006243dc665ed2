package profilemodel

import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender

/**
 * The profile fields the settings screen saves; a null field is left as it is on the server
 * (a contact save sends only email or phone).
 */
data class ProfileSaveRequest(
    val name: String? = null,
    val secondName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val gender: DataGender? = null,
    val city: Int? = null,
    val isMarried: Boolean? = null,
    val hasChildren: Boolean? = null,
    val citizenship: DataCitizenShip? = null,
    val educationLevel: DataEducationLevel? = null
)
