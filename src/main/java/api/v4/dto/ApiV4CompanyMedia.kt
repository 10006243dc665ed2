/*
 * Gson model of one company media item: original and preview strings plus a CompanyMediaType that
 * Gson fills from the type key.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType

data class ApiV4CompanyMedia(
    @SerializedName("original") val original: String?,
    @SerializedName("preview") val preview: String?,
    @SerializedName("type") val type: CompanyMediaType?,
)
