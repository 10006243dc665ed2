/*
 * Holds an API error body as a throwable RuntimeException, with optional per-field errors.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.error

import com.google.gson.annotations.SerializedName

data class ApiV3Error constructor(
    @SerializedName("http_code") var code: String?,
    @SerializedName("message") override var message: String?,
    @SerializedName("fields") var fields: List<Field>? = null
) : RuntimeException() {

    fun toAnalyticsString(): String {
        // With fields null the tail prints as null, giving {code=400, message=Bad, null}.
        return "{code=$code, message=$message, ${fields?.joinToString(prefix = "[", postfix = "]") {
            it.toAnalyticsString()
        }}}"
    }
}
