package ru.melrivel.app2.shared.network.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

import okhttp3.FormBody
import okhttp3.RequestBody

import okio.Buffer

/**
 * Return new urlencoded [RequestBody] with old data and new one add to end
 */
fun RequestBody.addFormUrlEncodedData(data: Map<String, JsonElement>) = let { oldBody ->
    val oldBodyString = oldBody.processToString()

    val newFormBodyBuilder = FormBody.Builder()
    data.entries.forEach { (key, value) ->
        try {
            // Only string-typed JSON values decode here; objects or arrays throw and that key is
            // skipped, not sent.
            val strValue: String = Gson().fromJson(value, String::class.java)
            // addEncoded sends the value as written, so callers must pass values that are already
            // URL-encoded.
            newFormBodyBuilder.addEncoded(key, strValue)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    // The separator is added only when the old body has content, so an empty form never starts
    // with "&".
    val newBodyString =
        StringBuilder(oldBodyString).append(if (!oldBodyString.isNullOrBlank()) "&" else "")
            .append(newFormBodyBuilder.build().processToString()).toString()

    RequestBody.create(oldBody.contentType(), newBodyString)
}

/**
 * Return new json [RequestBody] with old data and new one add to end
 */
fun RequestBody.addJsonData(data: Map<String, JsonElement>) = let { oldBody ->
    val oldBodyString = oldBody.processToString()

    // A blank body becomes an empty object; a body holding a non-object JSON value makes
    // asJsonObject throw.
    val json = JsonParser().parse(oldBodyString.ifBlank { "{}" }).asJsonObject
    data.entries.forEach { (key, value) ->
        json.add(key, value)
    }

    RequestBody.create(oldBody.contentType(), json.toString())
}

/**
 * Return written [RequestBody] to [Buffer] as [String]
 */
fun RequestBody.processToString() = let { body ->
    val buffer = Buffer().also { buffer -> body.writeTo(buffer) }
    // Reads the whole body into memory, so a one-shot body cannot be written again after this.
    buffer.readUtf8()
}
