/*
 * Pairs a sort field name with a direction string under Gson JSON keys.
 */
package ru.melrivel.app2.components.network.apimodel.v4.search

import com.google.gson.annotations.SerializedName

data class ApiV4Sort(
    @SerializedName("field")
    var field: String,
    @SerializedName("direction")
    var direction: String
)
