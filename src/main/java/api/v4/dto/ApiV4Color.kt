package api.v4.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * color is nullable; a missing value stays null.
 */
data class ApiV4Color(
    @JsonName("id") val id: Int,
    @JsonName("color") val color: String?
)
