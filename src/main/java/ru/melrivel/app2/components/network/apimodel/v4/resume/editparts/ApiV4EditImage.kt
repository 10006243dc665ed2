/*
 * Pairs a resume ID, sent as "id", with a nullable photo string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditImage(
    @SerializedName("id") val resumeId: Int,
    @SerializedName("photo") val photo: String?,
)
