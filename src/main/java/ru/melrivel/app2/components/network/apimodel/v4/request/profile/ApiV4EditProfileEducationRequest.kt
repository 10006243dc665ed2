package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName as b_2
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education

/**
 * Wraps the education in an object with a single education key.
 */
class ApiV4EditProfileEducationRequest (
    @b_2("education")
    val education: ApiV4Education
)
