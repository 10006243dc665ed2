/*
 * Gson-mapped diploma entry used in resume edits; every field is nullable and defaults to null, so
 * an entry can be partial.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.editparts

import com.google.gson.annotations.SerializedName

data class ApiV4EditDiploma(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("document") val document: String? = null,
)
