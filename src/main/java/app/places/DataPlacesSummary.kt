/*
 * Immutable value holder for a place summary; every field is nullable, so readers must handle
 * absent values.
 */
package app.places

data class DataPlacesSummary(
    val text: String?,
    val name: String?,
    val type: String?,

    val subwayLineColor: String?,

    val count: Int?,
    val distance: Double?,
    val nameCaseAccs: String?,
)
