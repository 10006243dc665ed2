package app.deleteuser

/**
 * The user's job-search status: its id and system name (e.g. "actively_looking_job").
 */
data class UserStatus(
    val id: Int,
    val name: String?
)
