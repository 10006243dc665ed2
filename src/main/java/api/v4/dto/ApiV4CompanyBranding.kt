/*
 * Gson wrapper holding a company's optional branding card, read from the branding_card key.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyBranding(
    @SerializedName("branding_card") val brandingCard: ApiV4CompanyBrandingCard?
)
