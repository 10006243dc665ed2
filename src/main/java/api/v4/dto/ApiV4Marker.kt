/*
 * Gson-deserialized pair of an integer id and a nullable string value.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4Marker(
    @SerializedName("id",) val id: Int,
    @SerializedName("value") val value: String?,
)
