package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * Each tab may carry an icon, a logo, both, or neither.
 */
data class ApiV4CompanyBrandingTabs(
    @JsonName("id") val id: Int,
    @JsonName("icon") val icon: IconBranding?,
    @JsonName("name") val name: String?,
    @JsonName("logo") val logo: ApiV4Image?,
    @JsonName("description") val description: String?
)
