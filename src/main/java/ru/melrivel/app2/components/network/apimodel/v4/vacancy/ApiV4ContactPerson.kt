/*
 * Gson model for a vacancy's contact person, whose name alone is declared nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Phone

data class ApiV4ContactPerson(

    @SerializedName("name")
    val name: String?,

    @SerializedName("has_phone")
    val hasPhone: Boolean,

    @SerializedName("phones")
    val phones: List<ApiV4Phone>

)
