/*
 * Body listing which fields to fetch; defaults to an empty list.
 */
package ru.melrivel.app2.components.network.model.v4.request

import com.google.gson.annotations.SerializedName

data class ApiV4GetMeRequest(
    @SerializedName("fields")
    val fields: List<String>? = listOf()
)
