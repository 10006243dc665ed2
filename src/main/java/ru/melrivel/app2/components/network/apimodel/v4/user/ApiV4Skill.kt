package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

/**
 * id is non-null with no default, unlike name, which may be null.
 */
data class ApiV4Skill(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String?
) : MapSerializable
