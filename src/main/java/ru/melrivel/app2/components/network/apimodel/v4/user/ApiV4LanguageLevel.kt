/*
 * Gson model pairing a required integer id with a nullable name, read from "id" and "name".
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

data class ApiV4LanguageLevel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
)
