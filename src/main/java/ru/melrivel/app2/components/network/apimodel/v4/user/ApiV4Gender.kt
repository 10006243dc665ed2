/*
 * Gson maps the lowercase strings male and female to these constants.
 */
package ru.melrivel.app2.components.network.apimodel.v4.user

import com.google.gson.annotations.SerializedName

// Варианты пола
enum class ApiV4Gender {
    @SerializedName("male") MALE,
    @SerializedName("female") FEMALE
}
