/*
 * Profession with its slug, Specialization and salary list. All fields are non-null.
 */
package profession

import ru.melrivel.app2.components.models.profession.Salary

data class Profession(
    val id: Int,
    val name: String,
    val slug: String,
    val specialization: Specialization,
    val salaries: List<Salary>
)
