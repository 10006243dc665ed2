/*
 * Gson request body wrapping a single ApiV4Education under the JSON key education.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education

class ApiV4EditProfileEducationRequest (
    @SerializedName("education")
    val education: ApiV4Education
)
