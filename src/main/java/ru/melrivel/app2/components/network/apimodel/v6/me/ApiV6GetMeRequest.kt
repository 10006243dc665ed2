/*
 * Request body naming fields to fetch; empty list by default, nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v6.me

import com.google.gson.annotations.SerializedName

data class ApiV6GetMeRequest(
    @SerializedName("fields") val fields: List<String>? = listOf(),
)
