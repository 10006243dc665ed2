/*
 * Gson model for a vacancy's employer: id, name, type, optional logo and three status flags.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Company(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("logo")
    var logo: ApiV4Image?,

    @SerializedName("type")
    var type: String,

    @SerializedName("is_verified")
    val isVerified: Boolean,

    @SerializedName("is_in_blacklist")
    val isInBlacklist: Boolean,

    @SerializedName("is_sbbol")
    val isSbbol: Boolean
)
