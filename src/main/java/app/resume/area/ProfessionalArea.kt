package app.resume.area

import ru.melrivel.app2.components.models.resume.ResumeSpecialization

data class ProfessionalArea(
    val specialization: ResumeSpecialization,
    var parentProfessionalArea: ProfessionalArea? = null,
    var childrenProfessionalAreas: List<ProfessionalArea> = listOf(),
    var hidden: Boolean = false
) {
    companion object {
        /** Path from the root area down to [area], parts joined by " / ". */
        fun fullPath(area: ProfessionalArea): String =
            "${area.parentProfessionalArea?.let { fullPath(it) }?.plus(" / ") ?: ""}${area.specialization.name}"
    }

    /**
     * Leaf areas match by case-insensitive name; parents match only through their descendants.
     */
    fun matchesQuery(value: String): Boolean {
        return if (childrenProfessionalAreas.isEmpty()) {
            specialization.name.contains(value, true)
        } else {
            // A parent's own name is never checked, so a matching parent with no matching leaf is
            // excluded.
            childrenProfessionalAreas.any { it.matchesQuery(value) }
        }
    }
}
