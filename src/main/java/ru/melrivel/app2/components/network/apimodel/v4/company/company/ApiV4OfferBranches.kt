package ru.melrivel.app2.components.network.apimodel.v4.company.company

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Recursive tree: each node nests its own branches in children, which may be null or empty at
 * leaves.
 */
data class ApiV4OfferBranches(
    @JsonName("id")
    val id: Int,
    @JsonName("name")
    val name: String?,
    @JsonName("children")
    val children: List<ApiV4OfferBranches>?
)
