package ru.melrivel.app2.components.network.apimodel.v6.resume.create

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6Resume

/**
 * The resume property has no SerializedName annotation, so its key comes from the property name.
 */
data class ApiV6CreateResumeRequest(
    @SerializedName("is_during_response")
    val isDuringResponse: Boolean,

    val resume: ApiV6Resume,
)
