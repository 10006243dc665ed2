package ru.melrivel.app2.components.network.apimodel.v4.resume.professional.areas

import com.google.gson.annotations.SerializedName as b_2

/**
 * Paging window for professional areas; limit and offset go out under these exact wire names.
 */
data class ApiV4GetProfessionalAreasRequest(
    @b_2("limit") val limit: Int,
    @b_2("offset") val offset: Int,
)
