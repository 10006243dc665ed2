/*
 * Gson-mapped result of a resume parts edit, holding a success flag and an auto-response-disabled
 * flag.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v6.resume.editparts.EditPartsResponse

/**
 * Overrides both flags and passes them to EditPartsResponse, so callers using the base type read
 * the same values.
 */
data class ApiV4EditPartsResponse(
    @SerializedName("is_succeed") override val isSucceed: Boolean,
    @SerializedName("autoresponse_was_disabled") override val autoresponseWasDisabled: Boolean,
) : EditPartsResponse(
    isSucceed = isSucceed,
    autoresponseWasDisabled = autoresponseWasDisabled,
)
