/*
 * Gson response to an edit-parts call, holding the success flag, the auto-response-disabled flag
 * and the updated resume. Both flags are passed on to the EditPartsResponse base, so callers can
 * read them from the base type.
 */
package ru.melrivel.app2.components.network.apimodel.v6.resume.editparts

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v6.resume.ApiV6Resume

data class ApiV6EditPartsResponse(
    @SerializedName("is_succeed")
    override val isSucceed: Boolean,
    @SerializedName("autoresponse_was_disabled")
    override val autoresponseWasDisabled: Boolean,
    @SerializedName("resume")
    val resume: ApiV6Resume
) : EditPartsResponse(isSucceed, autoresponseWasDisabled)
