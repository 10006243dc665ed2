/*
 * Wraps the rows of per-company results returned for a blacklist action.
 */
package ru.melrivel.app2.components.network.apimodel.v5.company

import com.google.gson.annotations.SerializedName

data class ApiV5CompanyBlacklistActionResponse(
    @SerializedName("rows")
    val rows: List<ApiV5CompanyBlacklistActionRowResponse>
)
