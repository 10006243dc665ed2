/*
 * Gson wrapper around the branding card, mapped into the flat CompanyBranding entity.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBranding

/**
 * Брендинг компании.
 * */
data class ApiV4CompanyBranding(
    @SerializedName("branding_card")
    val brandingCard: ApiV4CompanyBrandingCard?,
)

fun ApiV4CompanyBranding.toEntity(): CompanyBranding {
    /**
     * Every field is null when the card or its nested part is absent; blocks becomes an empty list
     * when tabs is empty.
     */
    return CompanyBranding(
        banner = this.brandingCard?.logo?.urlOriginal,
        color = this.brandingCard?.color?.color,
        blocks = this.brandingCard?.tabs?.map { it.toEntity() }
    )
}
