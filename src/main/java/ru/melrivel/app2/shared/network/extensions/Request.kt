/*
 * Copies an OkHttp Request with extra key-value data, as query parameters for GET or merged into
 * the body for POST, PUT and DELETE, and reads its Retrofit method annotation.
 */
package ru.melrivel.app2.shared.network.extensions

import com.google.gson.JsonElement

import okhttp3.Request

import retrofit2.Invocation

/**
 * Values whose asString throws, such as JSON objects, become empty strings, while
 * JsonPrimitive(10) becomes "10".
 */
fun Request.addData(data: Map<String, JsonElement>, isStrict: Boolean = false) =
    when (method) {
        "GET" -> addGetData(data.mapValues { it.value.runCatching { asString }.run { getOrDefault("") } })
        "POST", "PUT", "DELETE" -> addPostData(data, isStrict)
        else -> if (isStrict) {
            // Other methods throw only in strict mode; otherwise the request passes through
            // unchanged.
            error("Unsupported method for add data: $method")
        } else this
    }

/**
 * Return the [Request] with GET data with some key-value pair
 */
fun Request.addGetData(data: Map<String, String>): Request {
    if (data.isEmpty()) return this
    val urlBuilder = url.newBuilder()
    // addQueryParameter appends, so a key already in the URL is repeated, not replaced.
    data.entries.forEach { (key, value) ->
        urlBuilder.addQueryParameter(key, value)
    }
    return newBuilder()
        .url(urlBuilder.build())
        .build()
}

/**
 * Return the [Request] with POST data with some key-value json pair
 */
fun Request.addPostData(data: Map<String, JsonElement>, isStrict: Boolean = false) =
    body.let { requestBody ->
        if (requestBody == null) {
            return@let if (isStrict) error("Can't add post data to null body") else this
        }

        var headers = headers
        val newRequestBody = when (requestBody.contentType()?.subtype) {
            "json" -> requestBody.addJsonData(data)
            "x-www-form-urlencoded" -> requestBody.addFormUrlEncodedData(data)
            // A body with no content type is treated as JSON and given a JSON Content-Type header.
            null -> {
                headers = headers.newBuilder()
                    .add(
                        "Content-Type",
                        "application/json; charset=UTF-8"
                    )
                    .build()
                requestBody.addJsonData(data)
            }
            else -> if (isStrict) error("Unsupported content subtype for add data: ${requestBody.contentType()?.subtype}") else requestBody
        }

        // Only the non-strict unsupported-subtype branch returns the same body, so the request is
        // reused as is.
        if (requestBody == newRequestBody) return@let this
        newBuilder()
            .headers(headers)
            .method(method, newRequestBody)
            .build()
    }

/**
 * Get the annotation from the retrofit's call.
 *
 * @param annotationClass class of the annotation
 *
 * @return the retrofit's call annotation (@GET, @PUT, custom)
 */
fun <T : Annotation> Request.getAnnotation(annotationClass: Class<T>): T? {
    // Null when the request carries no Retrofit Invocation tag or its method lacks the annotation.
    return tag(Invocation::class.java)?.method()?.getAnnotation(annotationClass)
}
