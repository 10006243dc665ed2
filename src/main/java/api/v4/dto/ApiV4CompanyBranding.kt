package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A missing branding_card leaves brandingCard null.
 */
data class ApiV4CompanyBranding(
    @JsonName("branding_card") val brandingCard: ApiV4CompanyBrandingCard?
)
