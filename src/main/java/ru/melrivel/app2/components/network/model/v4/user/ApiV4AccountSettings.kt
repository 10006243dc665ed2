/*
 * Holds the account's auto_match and notifications settings objects, each null when its JSON key
 * is missing.
 */
package ru.melrivel.app2.components.network.model.v4.user

import com.google.gson.annotations.SerializedName

data class ApiV4AccountSettings(

    @SerializedName("auto_match")
    val autoMatch: ApiV4AutoMatch? = null,

    @SerializedName("notifications")
    val notifications: ApiV4NotificationsSettings? = null
)
