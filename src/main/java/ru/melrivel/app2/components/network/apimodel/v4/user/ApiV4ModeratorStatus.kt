package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName

enum class ApiV4ModeratorStatus {
    @JsonName("approved")
    APPROVED,

    @JsonName("blocked")
    BLOCKED,

    @JsonName("pending")
    PENDING,
}
