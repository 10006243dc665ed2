/*
 * Gson-read reply record; updatedAt stays a raw string and is not parsed as a date.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4Reply(
    @SerializedName("comment") val comment: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("updated_at") val updatedAt: String?,
)
