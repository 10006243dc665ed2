/*
 * Payload that adds or removes all listed company IDs in one blacklist call.
 */
package ru.melrivel.app2.components.network.apimodel.v5.company

import com.google.gson.annotations.SerializedName

data class ApiV5CompanyBlacklistActionRequest(
    @SerializedName("action")
    val action: ApiV5CompanyBlacklistAction,
    @SerializedName("company_ids")
    val companyIds: List<Int>
)
