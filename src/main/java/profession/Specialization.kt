/*
 * Specialization used by Profession, with an id, a name and a slug.
 */
package profession

data class Specialization(
    val id: Int,
    val name: String,
    val slug: String
)
