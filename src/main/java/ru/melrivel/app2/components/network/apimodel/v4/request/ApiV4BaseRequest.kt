/*
 * Generic envelope that places any payload under one "request" key, and Gson still serializes the
 * private field.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4BaseRequest<T>(
    @SerializedName("request") private val request: T
)
