package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ProfileLanguage

/**
 * Every list is nullable, so a missing section is distinct from an empty list; callers must check
 * for null before reading any section.
 */
class ApiV4ProfileUpdatedFields(
    @b_2("educations")
    val educations: List<ApiV4Education>?,
    @b_2("experiences")
    val experiences: List<ApiV4ResumeExperience>?,
    @b_2("certificates")
    val certificates: List<ApiV4Certificate>?,
    @b_2("languages")
    val languages: List<ApiV4ProfileLanguage>?
)
