/*
 * Outcome for one company ID: a success flag, plus an error list that stays null when the JSON
 * omits it.
 */
package ru.melrivel.app2.components.network.apimodel.v5.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.error.ApiV4Error

data class ApiV5CompanyBlacklistActionRowResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_succeed")
    val isSucceed: Boolean,
    @SerializedName("errors")
    val errors: List<ApiV4Error>?
)
