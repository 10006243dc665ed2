/*
 * Pairs a resume id with the ordered list of its LanvoRoField entries.
 */
package app.resume5

data class LanvoRo(
    val resumeId: Int,
    val fields: List<LanvoRoField>
)
