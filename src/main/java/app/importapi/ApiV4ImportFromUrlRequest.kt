/*
 * Import request body: Gson writes its single private string under the JSON key url, and two
 * requests are equal exactly when those strings match.
 */
package app.importapi

import com.google.gson.annotations.SerializedName

class ApiV4ImportFromUrlRequest(
    @SerializedName("url") private val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiV4ImportFromUrlRequest) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "ApiV4ImportFromUrlRequest(url=$url)"
    }
}
