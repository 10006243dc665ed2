package ru.melrivel.app2.components.network.apimodel.v6.profile

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Citizenship
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language

/**
 * Every field is optional and defaults to null, so a caller can build an edit that sets only the
 * fields it changes. Each property is bound by b_2 to its snake_case wire name, so renaming a
 * property leaves the wire key unchanged.
 */
class ApiV6EditProfile(
    @b_2("region_id")
    val regionId: Int? = null,
    @b_2("birth_at")
    val birthAt: String? = null,
    @b_2("birth_year_at")
    val birthYearAt: Int? = null,
    @b_2("email")
    val email: String? = null,
    @b_2("full_name")
    val fullName: String? = null,
    @b_2("gender")
    val gender: String? = null,
    @b_2("last_name")
    val lastName: String? = null,
    @b_2("middle_name")
    val middleName: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("phone")
    val phone: String? = null,
    @b_2("photo")
    val photo: String? = null,
    @b_2("social_key")
    val socialKey: String? = null,
    @b_2("status")
    val status: Int? = null,
    @b_2("is_married")
    val isMarried: Boolean? = null,
    @b_2("has_children")
    val hasChildren: Boolean? = null,
    @b_2("citizenship")
    val citizenship: ApiV4Citizenship? = null,
    @b_2("education_level")
    val educationLevel: ApiV4EducationLevel? = null,
    @b_2("native_language")
    val nativeLanguage: ApiV4Language? = null
)
