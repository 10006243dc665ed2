/*
 * Gson model of one branding tab: an id plus an optional icon, name, logo image and description.
 * It is the element type of the tabs list in ApiV4CompanyBrandingCard, and every field but id may
 * be null.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

data class ApiV4CompanyBrandingTabs(
    @SerializedName("id") val id: Int,
    @SerializedName("icon") val icon: IconBranding?,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: ApiV4Image?,
    @SerializedName("description") val description: String?
)
