/*
 * Gson request body that names a company plus its fields and extras lists, serialized under
 * snake_case keys.
 */
package ru.melrivel.app2.features.company.data.models.request.company

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyRequest(
    @SerializedName("fields")
    val fields: List<String>,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("extras")
    val extras: List<String>,
)
