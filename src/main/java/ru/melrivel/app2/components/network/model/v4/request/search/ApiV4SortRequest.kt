/*
 * Sort request made of a field name and a direction.
 */
package ru.melrivel.app2.components.network.model.v4.request.search

import com.google.gson.annotations.SerializedName

/**
 * Both values are plain strings that the type does not check.
 */
data class ApiV4SortRequest(
    @SerializedName("field") var field: String,
    @SerializedName("direction") var direction: String
)
