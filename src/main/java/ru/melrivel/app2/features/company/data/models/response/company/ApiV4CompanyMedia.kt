/*
 * Carries raw media fields from JSON. Original, preview and type may each be null, so toEntity
 * drops incomplete items.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType

data class ApiV4CompanyMedia(
    @SerializedName("original") val original: String?,
    @SerializedName("preview") val preview: String?,
    @SerializedName("type") val type: CompanyMediaType?,
)
