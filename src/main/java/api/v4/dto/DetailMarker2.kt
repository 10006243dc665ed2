package api.v4.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Verification detail. markerId is the only non-null field, and every text field may be null.
 */
data class DetailMarker2(
    @b_2("name") val name: String?,
    @b_2("description") val description: String?,
    @b_2("detailed_description") val detailedDescription: String?,
    @b_2("text") val text: String?,
    @b_2("marker_id") val markerId: Int
)
