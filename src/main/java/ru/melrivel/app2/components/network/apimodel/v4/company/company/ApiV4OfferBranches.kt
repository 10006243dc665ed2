/*
 * Gson-mapped tree node with an id, a nullable name and nested children; recursive walks must
 * treat null children as having none.
 */
package ru.melrivel.app2.components.network.apimodel.v4.company.company

import com.google.gson.annotations.SerializedName

data class ApiV4OfferBranches(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("children")
    val children: List<ApiV4OfferBranches>?
)
