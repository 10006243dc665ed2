package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only salaries may be null; id, name, slug and specialization are non-null.
 */
class ApiV4ProfessionSalariesResponse(
    @b_2("id")
    val id: Int,
    @b_2("name")
    val name: String,
    @b_2("slug")
    val slug: String,
    @b_2("specialization")
    val specialization: ApiV4Specialization,
    @b_2("salaries")
    val salaries: ApiV4Salaries?
)
