/*
 * Gson-parsed lists of a profile's educations, experiences, certificates and languages, carried as
 * the person object of ApiV4EditProfileResponse.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ProfileLanguage

/**
 * Each list is nullable, so a reply that omits a key leaves that list null rather than empty, and
 * callers must check before iterating.
 */
class ApiV4ProfileUpdatedFields(
    @SerializedName("educations")
    val educations: List<ApiV4Education>?,
    @SerializedName("experiences")
    val experiences: List<ApiV4ResumeExperience>?,
    @SerializedName("certificates")
    val certificates: List<ApiV4Certificate>?,
    @SerializedName("languages")
    val languages: List<ApiV4ProfileLanguage>?
)
