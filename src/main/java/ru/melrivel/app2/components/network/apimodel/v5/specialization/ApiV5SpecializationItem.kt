/*
 * Gson model pairing a specialization's integer id with a nullable name.
 */
package ru.melrivel.app2.components.network.apimodel.v5.specialization

import com.google.gson.annotations.SerializedName

data class ApiV5SpecializationItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
)
