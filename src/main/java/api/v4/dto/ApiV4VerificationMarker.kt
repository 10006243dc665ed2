/*
 * Groups Gson-read date and inn strings with nullable lists of DetailMarker2 rows and ApiV4Marker
 * entries.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

data class ApiV4VerificationMarker(
    @SerializedName("actual_date") val actualDate: String?,
    @SerializedName("inn") val inn: String?,
    @SerializedName("rows") val rows: List<DetailMarker2>?,
    @SerializedName("markers") val markers: List<ApiV4Marker>?,
)
