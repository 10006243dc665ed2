/*
 * Gson fills this contact record's name, email and phone list from the matching JSON keys.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4ContactPerson(
    @SerializedName("name")
    var name: String,
    @SerializedName("phones")
    var phones: List<ApiV4Phone>,
    @SerializedName("email")
    var email: String
)
