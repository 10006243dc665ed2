/*
 * Phone confirmation request; unlike the contact variant, recaptchaResponse has no default, so
 * callers must supply it, even as null, along with the access code and both flags.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.confirmation

import com.google.gson.annotations.SerializedName

data class ApiV4PhoneConfirmationRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("recaptcha_response")
    val recaptchaResponse: String?,
    @SerializedName("access_code")
    val accessCode: String?,
    @SerializedName("need_check_owner")
    val needCheckOwner: Boolean?,
    @SerializedName("need_send_code")
    val needCodeSend: Boolean?
)
