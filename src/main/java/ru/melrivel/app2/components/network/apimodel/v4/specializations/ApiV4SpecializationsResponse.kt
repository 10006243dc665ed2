/*
 * Gson-mapped page of specializations with a nullable list that callers must handle when absent,
 * plus total and version integers.
 */
package ru.melrivel.app2.components.network.apimodel.v4.specializations

import com.google.gson.annotations.SerializedName

data class ApiV4SpecializationsResponse(
    @SerializedName("specializations")
    val specializations: List<ApiV4ResumeSpecialization>?,
    @SerializedName("total")
    val total: Int,
    @SerializedName("version")
    val version: Int
)
