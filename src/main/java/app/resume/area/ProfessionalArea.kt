package app.resume.area

import ru.melrivel.app2.components.models.resume.ResumeSpecialization

data class ProfessionalArea(
    val specialization: ResumeSpecialization,
    var hidden: Boolean = false
) {
    // The tree links stay out of equals/hashCode: a parent holds its children and each child its
    // parent, so comparing them would never end.
    var parent: ProfessionalArea? = null
    var children: List<ProfessionalArea> = listOf()

    /** Path from the root area down to this one, parts joined by " / ". */
    fun fullPath(): String =
        "${parent?.fullPath()?.plus(" / ") ?: ""}${specialization.name}"

    /**
     * Leaf areas match by case-insensitive name; parents match only through their descendants.
     */
    fun matchesQuery(value: String): Boolean {
        return if (children.isEmpty()) {
            specialization.name.contains(value, true)
        } else {
            // A parent's own name is never checked, so a matching parent with no matching leaf is
            // excluded.
            children.any { it.matchesQuery(value) }
        }
    }
}
