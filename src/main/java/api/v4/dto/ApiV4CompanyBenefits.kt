package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field but id may be absent in the JSON.
 */
data class ApiV4CompanyBenefits(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String?,
    @JsonName("description") val description: String?,
    @JsonName("icon_path") val iconPath: String?
)
