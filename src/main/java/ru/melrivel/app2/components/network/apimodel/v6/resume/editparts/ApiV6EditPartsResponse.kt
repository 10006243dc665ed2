package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6Resume

/**
 * Both flags are passed up to EditPartsResponse, so callers can read them without knowing this
 * type.
 */
data class ApiV6EditPartsResponse(
    @JsonName("is_succeed")
    override val isSucceed: Boolean,
    @JsonName("autoresponse_was_disabled")
    override val autoresponseWasDisabled: Boolean,
    @JsonName("resume")
    val resume: ApiV6Resume
) : EditPartsResponse(isSucceed, autoresponseWasDisabled)
