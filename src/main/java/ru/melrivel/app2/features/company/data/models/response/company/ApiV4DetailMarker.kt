/*
 * Parses one detail marker from JSON: four nullable text fields and a required integer marker id.
 * Its toEntity extension turns it into the domain DetailMarker.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4DetailMarker(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detailed_description")
    val detailedDescription: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("marker_id")
    val markerId: Int
)
