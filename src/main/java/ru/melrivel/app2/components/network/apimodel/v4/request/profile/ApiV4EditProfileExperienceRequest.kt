/*
 * Gson request body wrapping a single ApiV4ResumeExperience under the JSON key experience.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4ResumeExperience

class ApiV4EditProfileExperienceRequest (
    @SerializedName("experience")
    val experience: ApiV4ResumeExperience
)
