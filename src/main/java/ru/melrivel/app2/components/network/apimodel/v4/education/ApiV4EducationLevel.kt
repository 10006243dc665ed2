/*
 * Gson model that pairs a required integer id with a non-null name for one education level.
 */
package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4EducationLevel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
) : MapSerializable
