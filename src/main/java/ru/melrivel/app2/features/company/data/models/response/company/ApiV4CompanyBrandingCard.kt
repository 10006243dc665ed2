/*
 * Gson model of the branding card: its accent color, logo image and list of tab blocks, all
 * nullable.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image

data class ApiV4CompanyBrandingCard(
    @SerializedName("id")
    val id: Int,
    @SerializedName("color")
    val color: ApiV4Color?,
    @SerializedName("logo")
    val logo: ApiV4Image?,
    @SerializedName("tabs")
    val tabs: List<ApiV4CompanyBrandingTabs>?,
)
