/*
 * Gson target for a position, whose name may be null; a salary row without a name is dropped on
 * conversion.
 */
package ru.melrivel.app2.features.company.data.models.response.salary

import com.google.gson.annotations.SerializedName

data class ApiV4Position(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
