/*
 * Gson model of a skill, where id is a non-null Int and name may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4Skill(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
) : MapSerializable
