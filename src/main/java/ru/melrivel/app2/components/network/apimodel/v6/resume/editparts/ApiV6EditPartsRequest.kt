/*
 * Request body for editing resume parts: Gson sends the full ApiV6Resume under the "resume" key.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6Resume

data class ApiV6EditPartsRequest(
    @SerializedName("resume")
    val resume: ApiV6Resume
)
