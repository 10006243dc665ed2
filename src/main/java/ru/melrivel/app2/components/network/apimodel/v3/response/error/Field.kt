/*
 * Describes one field-level error: the field, the value sent and the message, and
 * toAnalyticsString prints missing parts as null.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.error

import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("field") var field: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("message") var message: String? = null
) {

    fun toAnalyticsString(): String {
        return "{field=$field, value=$value, message=$message}"
    }
}
