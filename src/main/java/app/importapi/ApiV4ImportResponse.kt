/*
 * Import result filled by Gson from is_succeed and resume_id, defaulting to false and null.
 * Private setters keep outside code from changing either value.
 */
package app.importapi

import com.google.gson.annotations.SerializedName

class ApiV4ImportResponse {
    @SerializedName("is_succeed")
    var isSucceed = false
        private set
    @SerializedName("resume_id")
    var resumeId: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiV4ImportResponse) return false
        if (isSucceed != other.isSucceed) return false
        if (resumeId != other.resumeId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isSucceed.hashCode()
        // For example, isSucceed true (hash 1231) and resumeId 5 give 31 * 1231 + 5 = 38166. A
        // null id adds 0.
        result = 31 * result + (resumeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiV4ImporResponse(isSucceed=$isSucceed, resumeId=$resumeId)"
    }
}
