package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName as b_2
import preinstall.MapSerializable

/**
 * Unlike ApiV4Education, both id and name are non-null here.
 */
data class ApiV4EducationLevel(
    @b_2("id") val id: Int,
    @b_2("name") val name: String
) : MapSerializable
