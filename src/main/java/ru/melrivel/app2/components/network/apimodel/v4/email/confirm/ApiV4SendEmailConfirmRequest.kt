/*
 * Gson request body with a nullable email and a landing value that defaults to "confirmation".
 */
package ru.melrivel.app2.components.network.apimodel.v4.email.confirm

import com.google.gson.annotations.SerializedName

data class ApiV4SendEmailConfirmRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("landing")
    val landing: String = "confirmation",
)
