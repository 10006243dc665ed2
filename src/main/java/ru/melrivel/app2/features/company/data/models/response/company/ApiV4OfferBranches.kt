/*
 * Holds a tree of offer branches as Gson reads it from JSON, where each node has an id, an
 * optional name and optional children of the same type.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches

data class ApiV4OfferBranches(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "children")
    val children: List<ApiV4OfferBranches>?
)

/**
 * Maps the whole tree by calling itself on each child; a null children list stays null instead of
 * becoming an empty list.
 */
internal fun ApiV4OfferBranches.toEntity(): OfferBranches {
    return OfferBranches(
        id = id,
        name = name,
        children = children?.map { it.toEntity() }
    )
}
