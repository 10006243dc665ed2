/*
 * Import request body: Gson writes its single private string under the JSON key file, and two
 * requests are equal exactly when those strings match.
 */
package app.importapi

import com.google.gson.annotations.SerializedName

class ApiV4ImportFromFileRequest(
    @SerializedName("file") private val file: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiV4ImportFromFileRequest) return false
        if (file != other.file) return false
        return true
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    override fun toString(): String {
        return "ApiV4ImportFromFileRequest(file=$file)"
    }
}
