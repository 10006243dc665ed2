/*
 * Confirmation request for a generic contact, whose text Gson writes under the key value.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.confirmation

import com.google.gson.annotations.SerializedName

/**
 * accessCode and both flags are nullable but have no default, so callers must pass them; only
 * recaptchaResponse may be left out.
 */
data class ApiV4ContactConfirmationRequest(
    @SerializedName("value")
    val contact: String,
    @SerializedName("recaptcha_response")
    val recaptchaResponse: String? = null,
    @SerializedName("access_code")
    val accessCode: String?,
    @SerializedName("need_check_owner")
    val needCheckOwner: Boolean?,
    @SerializedName("need_send_code")
    val needCodeSend: Boolean?
)
