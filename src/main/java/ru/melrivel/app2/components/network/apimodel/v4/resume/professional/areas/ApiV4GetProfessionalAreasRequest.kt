/*
 * Gson request body carrying limit and offset for paging through professional areas.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName

data class ApiV4GetProfessionalAreasRequest(
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int,
)
