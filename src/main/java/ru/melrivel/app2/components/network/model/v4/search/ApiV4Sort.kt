/*
 * Search sort order as a field name and a direction, both kept as plain JSON strings.
 */
package ru.melrivel.app2.components.network.model.v4.search

import com.google.gson.annotations.SerializedName

data class ApiV4Sort(
    @SerializedName("field")
    var field: String,

    @SerializedName("direction")
    var direction: String
)
