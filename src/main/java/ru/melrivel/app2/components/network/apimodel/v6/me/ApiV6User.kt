/*
 * Holds a user profile read from JSON by Gson, which matches each property to the key in its
 * @SerializedName annotation. Nested parts such as region, photo, education, experience and
 * languages reuse v4 model types. Only id is non-null, and every other property defaults to null.
 * A derived full name and a set of key-name constants sit alongside the data.
 */
package ru.melrivel.app2.components.network.apimodel.v6.me

import com.google.gson.annotations.SerializedName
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
 * The null defaults apply when the class is built from Kotlin code. When Gson builds it from JSON,
 * an absent key leaves that property at the JVM default for its type, which is null for the
 * nullable properties.
 */
data class ApiV6User(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: ApiV6UserEmail? = null,
    @SerializedName("phones") val phones: List<ApiV6Phone>? = null,
    @SerializedName("birth_at") val birthAt: String? = null,
    @SerializedName("roles") val roles: List<String>? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("region") val region: ApiV4Region? = null,
    @SerializedName("social_accounts") val socialAccounts: List<ApiV4SocialAccount>? = null,
    @SerializedName("created_at") val createdAt: Int? = null,
    @SerializedName("last_modified_at") val lastModifiedAt: Int? = null,
    @SerializedName("last_login_at") val lastLoginAt: Int? = null,
    @SerializedName("is_blocked") val isBlocked: Boolean? = null,
    @SerializedName("is_agree_mailouts") val isAgreeMailOuts: Boolean? = null,
    @SerializedName("is_agree_transfer_data_to_sberbank") val isAgreeDataTransfer: Boolean? = null,
    @SerializedName("has_resume") val hasResume: Boolean? = null,
    @SerializedName("photo") val photo: ApiV4Image? = null,
    @SerializedName("is_available_autoresponse") val isAvailableAutoresponse: Boolean? = null,
    @SerializedName("status") val status: ApiV4UserStatus? = null,
    @SerializedName("is_married") val isMarried: Boolean? = null,
    @SerializedName("has_children") val hasChildren: Boolean? = null,
    @SerializedName("citizenship") val citizenship: ApiV4Citizenship? = null,
    @SerializedName("education_level") val educationLevel: ApiV4EducationLevel? = null,
    @SerializedName("educations") val educations: List<ApiV4Education>? = null,
    @SerializedName("experiences") val experiences: List<ApiV4ResumeExperience>? = null,
    @SerializedName("certificates") val certificates: List<ApiV4Certificate>? = null,
    @SerializedName("languages") val languages: List<ApiV4ProfileLanguage>? = null,
    @SerializedName("native_language") val nativeLanguage: ApiV4Language? = null
) {
    // Returns null only when firstName is null. Otherwise it joins firstName and lastName with a
    // space, using an empty string for a missing lastName, and trims the result: "Ann" and null
    // gives "Ann ", which trims to "Ann". middleName is never included.
    val fullName: String?
        get() { return "${firstName ?: return null} ${lastName ?: ""}".trim() }

    // Each constant repeats the @SerializedName key of one property; FIELD_PHONE holds "phones".
    // Renaming a JSON key means changing both the annotation and the matching constant.
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_EMAIL = "email"
        const val FIELD_PHONE = "phones"
        const val FIELD_HAS_RESUME = "has_resume"
        const val FIELD_STATUS = "status"
        const val FIELD_PHOTO = "photo"
        const val FIELD_IS_AVAILABLE_AUTORESPONSE = "is_available_autoresponse"
    }
}
