/*
 * Gson-mapped JSON entry with an id, a name and a nullable list of child entries.
 */
package ru.melrivel.app2.components.network.apimodel.v5.industry

import com.google.gson.annotations.SerializedName

data class ApiV5IndustryItem(
    @SerializedName("children") val children: List<ApiV5IndustryItemChildren>?,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
