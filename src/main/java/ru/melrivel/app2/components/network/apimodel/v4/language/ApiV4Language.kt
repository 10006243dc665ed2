/*
 * Gson-mapped JSON language entry: an integer id plus a name that may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.language

import com.google.gson.annotations.SerializedName

data class ApiV4Language(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
