/*
 * Region search criteria. Every field defaults to null or false.
 */
package search

data class RegionFilter(

    val ids: List<Int>? = null,
    val query: String? = null,
    val typeIds: List<Int>? = null,
    val bigCitiesOnly: Boolean = false,
    val excludedIds: List<Int>? = null
)
