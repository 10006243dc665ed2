/*
 * Gson model of one education record in which every field is nullable and defaults to null, so it
 * can be built empty or partly filled; finishedAt is an integer and level nests an
 * ApiV4EducationLevel.
 */
package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4Education(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("speciality") val speciality: String? = null,
    @SerializedName("finished_at") val finishedAt: Int? = null,
    @SerializedName("level") val level: ApiV4EducationLevel? = null
) : MapSerializable
