package ru.melrivel.app2.components.network.apimodel.v6.profile

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language

/**
 * Every field is optional and defaults to null, so a caller can build an edit that sets only the
 * fields it changes. Each property is bound by SerializedName to its snake_case wire name, so renaming a
 * property leaves the wire key unchanged.
 */
class ApiV6EditProfile(
    @SerializedName("region_id")
    val regionId: Int? = null,
    @SerializedName("birth_at")
    val birthAt: String? = null,
    @SerializedName("birth_year_at")
    val birthYearAt: Int? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("middle_name")
    val middleName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("social_key")
    val socialKey: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("is_married")
    val isMarried: Boolean? = null,
    @SerializedName("has_children")
    val hasChildren: Boolean? = null,
    @SerializedName("citizenship")
    val citizenship: ApiV4Citizenship? = null,
    @SerializedName("education_level")
    val educationLevel: ApiV4EducationLevel? = null,
    @SerializedName("native_language")
    val nativeLanguage: ApiV4Language? = null
)
