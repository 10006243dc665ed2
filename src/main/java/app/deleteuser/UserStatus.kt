package app.deleteuser

/**
 * The user's job-search status: its id and system name (e.g. "actively_looking_job"); the status
 * that a change sets also carries its labels (what it does to autoresponse: "autoresponse_on",
 * "autoresponse_off").
 */
data class UserStatus(
    val id: Int,
    val name: String?,
    val labels: List<Label>? = null
) {
    data class Label(val name: String?)
}
