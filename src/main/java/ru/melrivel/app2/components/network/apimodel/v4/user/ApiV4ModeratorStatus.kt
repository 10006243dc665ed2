/*
 * Gson maps the lowercase JSON strings approved, blocked and pending to these constants; an
 * unlisted string reads as null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

enum class ApiV4ModeratorStatus {
    @SerializedName("approved")
    APPROVED,

    @SerializedName("blocked")
    BLOCKED,

    @SerializedName("pending")
    PENDING,
}
