package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

/**
 * A specialization (professional area) of a profession: id, name and URL slug.
 */
class ApiV4Specialization(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String
)
