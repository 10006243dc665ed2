/*
 * Gson model of a v4 confirmation reply; each snake_case JSON key maps onto a nullable property,
 * so a key the JSON leaves out stays null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.confirmation

import com.google.gson.annotations.SerializedName

data class ApiV4ConfirmationResponse(
    @field:SerializedName("need_confirm")
    val needConfirm: Boolean?,
    @field:SerializedName("pause_until_next_attempt")
    val pauseUntilNextAttempt: Int?,
    @field:SerializedName("resume_contact_id")
    val resumeContactId: Int?
)
