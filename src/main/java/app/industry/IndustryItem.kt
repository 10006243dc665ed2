/*
 * Holds one industry's numeric id, its name and an optional count.
 */
package app.industry

data class IndustryItem(
    val id: Int,
    val name: String,
    val count: Int?
)
