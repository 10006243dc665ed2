/*
 * Gson model for one item of the fields list in ApiV4LanvoRoResponse.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.motivation.response

import com.google.gson.annotations.SerializedName

/**
 * Only field is nullable; weight and requiredShow are plain Int values.
 */
data class ApiV4LanvoRoField(
    @SerializedName("weight")
    val weight: Int,
    @SerializedName("field")
    val field: String?,
    @SerializedName("required_show")
    val requiredShow: Int
)
