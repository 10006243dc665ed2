package ru.melrivel.app2.features.company.domain.entity.company

/**
 * Recursive tree node; a null children list and an empty one are distinct values, so walkers must
 * handle both.
 */
data class OfferBranches(
    val id: Int,
    val name: String?,
    val children: List<OfferBranches>?
)
