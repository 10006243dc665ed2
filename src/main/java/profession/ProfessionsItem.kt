/*
 * Profession entry with an id, a nullable name and a count.
 */
package profession

data class ProfessionsItem(
    val id: Int,
    val name: String?,
    val count: Int
)
