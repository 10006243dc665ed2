/*
 * Salary data for one profession: its id, name and slug, a required ApiV4Specialization, and
 * salaries that may be null when the server sends none.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import com.google.gson.annotations.SerializedName

class ApiV4ProfessionSalariesResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("specialization")
    val specialization: ApiV4Specialization,
    @SerializedName("salaries")
    val salaries: ApiV4Salaries?
)
