/*
 * Portfolio entry; the name property maps to the JSON key "description".
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditPortfolio(
    @SerializedName("description") val name: String,
    @SerializedName("document") val document: String?,
)
