package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName as b_2
import preinstall.MapSerializable

/**
 * Every field defaults to null, so an empty ApiV4Education() is valid and serializes with no
 * values set.
 */
data class ApiV4Education(
    @b_2("id") val id: Int? = null,
    @b_2("name") val name: String? = null,
    @b_2("speciality") val speciality: String? = null,
    @b_2("finished_at") val finishedAt: Int? = null,
    @b_2("level") val level: ApiV4EducationLevel? = null
) : MapSerializable
