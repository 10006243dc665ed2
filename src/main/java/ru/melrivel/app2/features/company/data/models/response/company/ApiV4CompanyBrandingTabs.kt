/*
 * Gson model of one branding tab, with its mapper into the domain CompanyBrandingBlock.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingIcon

data class ApiV4CompanyBrandingTabs(
    @SerializedName("id")
    val id: Int,
    @SerializedName("icon")
    val icon: ApiV4IconBranding?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("logo")
    val logo: ApiV4Image?,
    @SerializedName("description")
    val description: String?,
)

/**
 * The tab logo becomes the block image and the tab name becomes its title.
 */
fun ApiV4CompanyBrandingTabs.toEntity(): CompanyBrandingBlock {
    /**
     * The icon object is always built, even without an icon; its plain and colored URLs are then
     * both null.
     */
    return CompanyBrandingBlock(
        id = this.id,
        icon = CompanyBrandingIcon(this.icon?.icon?.urlOriginal, this.icon?.icon?.urlColoredOriginal),
        image = this.logo?.urlOriginal,
        title = this.name,
        description = this.description
    )
}
