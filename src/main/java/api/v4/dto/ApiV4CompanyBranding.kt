package api.v4.dto

import app.json.JsonName

/**
 * A missing branding_card leaves brandingCard null.
 */
data class ApiV4CompanyBranding(
    @JsonName("branding_card") val brandingCard: ApiV4CompanyBrandingCard?
)
