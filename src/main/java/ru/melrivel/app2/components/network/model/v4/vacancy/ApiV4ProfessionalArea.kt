/*
 * Maps one professional area from JSON through Gson, with its id, name, tree string and selectable
 * flag.
 */
package ru.melrivel.app2.components.network.model.v4.vacancy

import com.google.gson.annotations.SerializedName

data class ApiV4ProfessionalArea(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("tree")
        var tree: String,
        @SerializedName("selectable")
        var selectable: Boolean
)
