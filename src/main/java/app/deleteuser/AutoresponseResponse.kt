package app.deleteuser

import app.account.SocialAccount
import app.validation.age.ProfileLanguage
import java.util.Date
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.phone.DataUserPhone
import ru.melrivel.app2.components.models.profile.DataCitizenShip
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.components.models.resume.NativeLanguage

/**
 * The signed-in user as the profile API returns it (UserRepository caches it): personal data,
 * contacts, status, the profile parts shown in settings, and the server's flags
 * (success of the request, spammer and blocked-for-spam marks) and the user's agreements (mailings, data transfer).
 */
data class AutoresponseResponse(
    val id: Int? = null,
    val success: Boolean? = null,
    val name: String? = null,
    val surname: String? = null,
    val secondName: String? = null,
    val birthDate: Date? = null,
    val phones: List<DataUserPhone>? = null,
    val email: String? = null,
    val gender: DataGender? = null,
    val region: DataRegion? = null,
    val socialNetworks: List<SocialAccount>? = null,
    val userStatus: UserStatus? = null,
    val isMarried: Boolean? = null,
    val hasChildren: Boolean? = null,
    val isSpammer: Boolean? = null,
    val isBlockedForSpam: Boolean? = null,
    val citizenship: DataCitizenShip? = null,
    val educationLevel: DataEducationLevel? = null,
    val educations: List<DataEducation>? = null,
    val experiences: List<DataCvExperience>? = null,
    val certificates: List<Certificate>? = null,
    val nativeLanguage: NativeLanguage? = null,
    val languages: List<ProfileLanguage>? = null,
    val mailingSubscribed: Boolean? = null,
    val dataTransferAllowed: Boolean? = null
)
