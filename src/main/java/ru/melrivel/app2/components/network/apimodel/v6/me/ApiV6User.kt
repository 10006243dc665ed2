package ru.melrivel.app2.components.network.apimodel.v6.me

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ProfileLanguage
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4SocialAccount
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4UserStatus
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * Only id is required; every other field defaults to null, so a response that omits them still
 * maps, and callers must treat null as "not sent" rather than false or empty.
 */
data class ApiV6User(
    @b_2("id") val id: Int,
    @b_2("first_name") val firstName: String? = null,
    @b_2("middle_name") val middleName: String? = null,
    @b_2("last_name") val lastName: String? = null,
    @b_2("email") val email: ApiV6UserEmail? = null,
    @b_2("phones") val phones: List<ApiV6Phone>? = null,
    @b_2("birth_at") val birthAt: String? = null,
    @b_2("roles") val roles: List<String>? = null,
    @b_2("gender") val gender: String? = null,
    @b_2("region") val region: ApiV4Region? = null,
    @b_2("social_accounts") val socialAccounts: List<ApiV4SocialAccount>? = null,
    @b_2("created_at") val createdAt: Int? = null,
    @b_2("last_modified_at") val lastModifiedAt: Int? = null,
    @b_2("last_login_at") val lastLoginAt: Int? = null,
    @b_2("is_blocked") val isBlocked: Boolean? = null,
    @b_2("is_agree_mailouts") val isAgreeMailOuts: Boolean? = null,
    @b_2("is_agree_transfer_data_to_sberbank") val isAgreeDataTransfer: Boolean? = null,
    @b_2("has_resume") val hasResume: Boolean? = null,
    @b_2("photo") val photo: ApiV4Image? = null,
    @b_2("is_available_autoresponse") val isAvailableAutoresponse: Boolean? = null,
    @b_2("status") val status: ApiV4UserStatus? = null,
    @b_2("is_married") val isMarried: Boolean? = null,
    @b_2("has_children") val hasChildren: Boolean? = null,
    @b_2("citizenship") val citizenship: ApiV4Citizenship? = null,
    @b_2("education_level") val educationLevel: ApiV4EducationLevel? = null,
    @b_2("educations") val educations: List<ApiV4Education>? = null,
    @b_2("experiences") val experiences: List<ApiV4ResumeExperience>? = null,
    @b_2("certificates") val certificates: List<ApiV4Certificate>? = null,
    @b_2("languages") val languages: List<ApiV4ProfileLanguage>? = null,
    @b_2("native_language") val nativeLanguage: ApiV4Language? = null
) {
    // Null only when firstName is null; a missing lastName just leaves the first name, and trim
    // drops the trailing space. Example: firstName "Ivan", lastName null gives "Ivan", not "Ivan
    // ". A blank firstName still yields an empty string, not null.
    val fullName: String?
        get() { return "${firstName ?: return null} ${lastName ?: ""}".trim() }

    // These strings match the serialized names in the annotations above; renaming a field's key
    // there without updating the matching constant here splits them apart.
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_EMAIL = "email"
        // The key is plural "phones", matching the list field, although the constant name is
        // singular.
        const val FIELD_PHONE = "phones"
        const val FIELD_HAS_RESUME = "has_resume"
        const val FIELD_STATUS = "status"
        const val FIELD_PHOTO = "photo"
        const val FIELD_IS_AVAILABLE_AUTORESPONSE = "is_available_autoresponse"
    }
}
