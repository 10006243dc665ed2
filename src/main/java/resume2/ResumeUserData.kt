/*
 * Holds an optional name and position, each null unless given.
 */
package resume2

data class ResumeUserData(
    val name: String? = null,
    val position: String? = null
)
