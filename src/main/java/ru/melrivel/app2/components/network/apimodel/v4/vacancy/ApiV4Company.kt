package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field except logo is non-nullable, so a response missing any of them cannot fill this
 * model.
 */
data class ApiV4Company(
    @JsonName("id")
    var id: Int,

    @JsonName("name")
    var name: String,

    @JsonName("logo")
    var logo: ApiV4Image?,

    @JsonName("type")
    var type: String,

    @JsonName("is_verified")
    val isVerified: Boolean,

    @JsonName("is_in_blacklist")
    val isInBlacklist: Boolean,

    @JsonName("is_sbbol")
    val isSbbol: Boolean
)
