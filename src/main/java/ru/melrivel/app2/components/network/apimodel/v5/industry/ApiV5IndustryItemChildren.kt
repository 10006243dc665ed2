/*
 * Gson-mapped child entry for the children list; its name may be null.
 */
package ru.melrivel.app2.components.network.apimodel.v5.industry

import com.google.gson.annotations.SerializedName

data class ApiV5IndustryItemChildren(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
