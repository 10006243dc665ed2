/*
 * Gson fills an international number and an extension, both strings, from snake_case JSON keys.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4Phone(
    @SerializedName("number_international")
    var numberInternational: String,
    @SerializedName("extension")
    var extension: String
)
