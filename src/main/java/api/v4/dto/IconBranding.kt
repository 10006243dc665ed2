/*
 * Pairs a required integer id with an optional nested ApiV4IconColored icon.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class IconBranding(
    @SerializedName("id") val id: Int,
    @SerializedName("icon") val icon: ApiV4IconColored?
)
