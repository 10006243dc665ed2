package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.features.company.domain.entity.company.CompanyMediaType

/**
 * Both image URLs and type are optional.
 */
data class ApiV4CompanyMedia(
    @JsonName("original") val original: String?,
    @JsonName("preview") val preview: String?,
    @JsonName("type") val type: CompanyMediaType?,
)
