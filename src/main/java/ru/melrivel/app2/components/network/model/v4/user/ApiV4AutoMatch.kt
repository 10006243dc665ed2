/*
 * Maps the auto_match JSON object: an on/off flag, a level string and an email notice flag, all
 * nullable.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

class ApiV4AutoMatch(

    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("level")
    val level: String? = null,

    @SerializedName("is_email_notices")
    val isEmailNotices: Boolean? = null
)
