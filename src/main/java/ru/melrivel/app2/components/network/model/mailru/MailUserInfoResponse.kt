/*
 * Gson-mapped user profile holding first name, last name and email, read from snake_case JSON
 * fields.
 */
package ru.melrivel.app2.components.network.model.mailru

import com.google.gson.annotations.SerializedName

data class MailUserInfoResponse(
    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("email")
    val email: String
)
