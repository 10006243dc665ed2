/*
 * Maps three notification flags from JSON; each stays null, not false, when its key is absent.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

class ApiV4NotificationsSettings(

    @SerializedName("is_email_messages")
    val isEmailMessages: Boolean? = null,

    @SerializedName("is_email_news")
    val isEmailNews: Boolean? = null,

    @SerializedName("is_auto_login")
    val isAutoLogin: Boolean? = null
)
