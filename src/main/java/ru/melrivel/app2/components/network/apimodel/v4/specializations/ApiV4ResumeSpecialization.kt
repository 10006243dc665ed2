package ru.melrivel.app2.components.network.apimodel.v4.specializations

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

// toMap() comes from the interface's default implementation
data class ApiV4ResumeSpecialization(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("tree")
    val tree: String?
) : MapSerializable
