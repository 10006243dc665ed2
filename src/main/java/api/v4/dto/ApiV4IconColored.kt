/*
 * Gson fills both nullable strings from the JSON keys named in SerializedName.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4IconColored(
    @SerializedName("url_original") val urlOriginal: String?,
    @SerializedName("url_colored_original") val urlColoredOriginal: String?,
)
