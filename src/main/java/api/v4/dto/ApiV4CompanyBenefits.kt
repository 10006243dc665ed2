/*
 * Gson model of one company benefit, mapping the JSON key icon_path to iconPath; every text field
 * may be null.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4CompanyBenefits(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon_path") val iconPath: String?
)
