package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

/**
 * tabs may be null as well as empty; callers should handle both.
 */
data class ApiV4CompanyBrandingCard(
    @JsonName("id") val id: Int,
    @JsonName("color") val color: ApiV4Color?,
    @JsonName("logo") val logo: ApiV4Image?,
    @JsonName("tabs") val tabs: List<ApiV4CompanyBrandingTabs>?
)
