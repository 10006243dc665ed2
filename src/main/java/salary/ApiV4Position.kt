package salary

import com.google.gson.annotations.SerializedName as JsonName

/**
 * name is nullable, so callers must handle a position without a name.
 */
data class ApiV4Position(
    @JsonName("id") private val id: Int,
    @JsonName("name") val name: String?,
)
