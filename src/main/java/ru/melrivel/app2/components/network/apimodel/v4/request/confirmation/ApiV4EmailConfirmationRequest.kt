/*
 * Email confirmation request with a nullable access code and nullable check-owner and send-code
 * flags; none has a default, and it has no recaptcha field.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.confirmation

import com.google.gson.annotations.SerializedName

data class ApiV4EmailConfirmationRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("access_code")
    val accessCode: String?,
    @SerializedName("need_check_owner")
    val needCheckOwner: Boolean?,
    @SerializedName("need_send_code")
    val needCodeSend: Boolean?
)
