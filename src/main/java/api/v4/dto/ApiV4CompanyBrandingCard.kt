/*
 * Gson model of a branding card that groups an id with an optional color, logo image and list of
 * tabs; any nested part may be absent and arrive as null.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

data class ApiV4CompanyBrandingCard(
    @SerializedName("id") val id: Int,
    @SerializedName("color") val color: ApiV4Color?,
    @SerializedName("logo") val logo: ApiV4Image?,
    @SerializedName("tabs") val tabs: List<ApiV4CompanyBrandingTabs>?
)
