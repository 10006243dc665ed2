/*
 * Gson request body for sorting: a field name and a direction, both unchecked strings.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.search

import com.google.gson.annotations.SerializedName

data class ApiV4SortRequest(
    @SerializedName("field") var field: String,
    @SerializedName("direction") var direction: String
)
