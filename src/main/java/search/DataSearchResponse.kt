/*
 * Immutable pair of an integer id and a nullable createdAt string.
 */
package search

data class DataSearchResponse(
    val id: Int,
    val createdAt: String?
)
