/*
 * Maps these JSON keys to a CV certificate with Gson, so renaming a property keeps its key.
 */
package ru.melrivel.app2.components.network.apimodel.v3.cv

import com.google.gson.annotations.SerializedName

data class ApiV3CvCertificate(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("file") val file: String? = null,
    @SerializedName("endYear") val endYear: Int? = null
)
