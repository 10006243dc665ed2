/*
 * Wraps a whole ApiV4Resume under the "resume" key to send resume parts for editing.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume

data class ApiV4EditPartsRequest(
    @SerializedName("resume") val resume: ApiV4Resume,
)
