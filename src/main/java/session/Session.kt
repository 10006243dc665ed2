/*
 * Immutable session record; only start and id lack defaults.
 */
package session

data class Session(
    val start: Long,
    val finish: Long? = null,
    val paused: Long? = null,
    val hasCrash: Boolean = false,
    val id: String?
)
