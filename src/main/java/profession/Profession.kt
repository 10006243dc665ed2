package profession

/**
 * Profession with its specialization and salary list.
 */
data class Profession(
    val id: Int,
    val name: String,
    val slug: String,
    val specialization: Specialization,
    val salaries: List<Salary>
)
