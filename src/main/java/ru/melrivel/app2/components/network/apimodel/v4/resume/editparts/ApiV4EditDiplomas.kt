/*
 * Pairs a resume ID, serialized under the JSON key "id", with its diploma list under
 * "certificates".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditDiplomas(
    @SerializedName("id") val resumeId: Int,
    @SerializedName("certificates") val certificates: List<ApiV4EditDiploma>?,
)
