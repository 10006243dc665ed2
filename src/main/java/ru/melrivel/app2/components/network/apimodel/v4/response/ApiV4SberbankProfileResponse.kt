/*
 * Gson model of a profile reply: an access token plus name, birth date, email and phone fields,
 * all nullable strings read from snake_case keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4SberbankProfileResponse(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("birth_at")
    val birthAt: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?
)
