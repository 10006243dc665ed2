/*
 * Gson model holding one optional profession name, null when its key is absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

data class ApiV4Professions(
    @SerializedName("name")
    val name: String? = null
)
