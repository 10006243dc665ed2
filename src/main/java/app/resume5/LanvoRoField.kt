/*
 * Value record of an integer weight, nullable name and integer requiredShow.
 */
package app.resume5

data class LanvoRoField(
    val weight: Int,
    val name: String?,
    val requiredShow: Int
)
