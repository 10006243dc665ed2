/*
 * Holds one marker's texts from the v4 API: four optional strings plus a required integer
 * markerId.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

/**
 * markerId is an Int, so a missing key yields zero rather than null.
 */
data class DetailMarker2(
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("detailed_description") val detailedDescription: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("marker_id") val markerId: Int
)
