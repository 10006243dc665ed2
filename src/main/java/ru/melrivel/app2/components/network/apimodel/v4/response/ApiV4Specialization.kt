package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * A specialization (professional area) of a profession: id, name and URL slug.
 */
class ApiV4Specialization(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("slug")
    val slug: String
)
