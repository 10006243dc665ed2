/*
 * Holds one portfolio item of a resume, read through Gson's SerializedName keys; every field is
 * nullable and defaults to null.
 */
package ru.melrivel.app2.components.network.model.v3.cv

import com.google.gson.annotations.SerializedName

data class ApiV3CvPortfolio(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("file") val file: String? = null
)
