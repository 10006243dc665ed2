package ru.melrivel.app2.features.company.domain.entity.company

/**
 * Recursive tree node; a null children list and an empty one are distinct values, so walkers must
 * handle both.
 */
data class OfferBranches(
    val id: Int,
    val name: String?,
    val children: List<OfferBranches>?
) {
    // The tree links and the search flag stay out of equals/hashCode: a parent holds its children
    // and each child its parent.
    /** The branch above this one in the offer-branches tree (set when the tree loads). */
    var parent: OfferBranches? = null

    /** Hidden while a search query does not match it. */
    var hidden: Boolean = false

    /** Whether the name contains [value], case-insensitively. */
    fun matchesName(value: String): Boolean = name.orEmpty().contains(value, ignoreCase = true)

    /** Path from the root branch down to this one, names joined by " / ". */
    fun buildPath(): String = listOfNotNull(parent?.buildPath(), name).joinToString(" / ")
}
