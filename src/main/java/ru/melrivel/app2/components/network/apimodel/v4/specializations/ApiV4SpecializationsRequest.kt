/*
 * Gson-mapped limit and offset pair for requesting a slice of specializations.
 */
package ru.melrivel.app2.components.network.apimodel.v4.specializations

import com.google.gson.annotations.SerializedName

data class ApiV4SpecializationsRequest(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
)
