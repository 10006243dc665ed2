/*
 * A Gson model for a position with an id and a nullable name; only the name is readable outside.
 */
package salary

import com.google.gson.annotations.SerializedName

data class ApiV4Position(
    @SerializedName("id") private val id: Int,
    @SerializedName("name") val name: String?,
)
