package ru.melrivel.app2.components.network.apimodel.v4.specializations

import com.google.gson.annotations.SerializedName as JsonName
import preinstall.MapSerializable

// toMap() comes from the interface's default implementation
data class ApiV4ResumeSpecialization(
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String?,
    @JsonName("tree")
    val tree: String?
) : MapSerializable
