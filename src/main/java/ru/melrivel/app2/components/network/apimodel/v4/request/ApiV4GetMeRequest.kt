/*
 * Gson request model holding a nullable list of strings serialized as "fields", empty by default.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4GetMeRequest(
    @SerializedName("fields")
    val fields: List<String>? = listOf()
)
