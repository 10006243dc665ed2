/*
 * Holds the body for a password change; under Gson's default settings, a null access code or
 * consent flag is omitted from the JSON.
 */
package ru.melrivel.app2.features.auth.data.model.password

import com.google.gson.annotations.SerializedName

data class ChangePasswordV6(

    @SerializedName("new_password")
    val newPassword: String,

    @SerializedName("access_code")
    val accessCode: String?,

    @SerializedName("is_agree_transfer_data_to_sberbank")
    val agreementPersonalData: Boolean?
)
