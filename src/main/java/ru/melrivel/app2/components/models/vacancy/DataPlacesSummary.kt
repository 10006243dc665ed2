/*
 * Carries one place summary with every field nullable; text, name, type and distance can be
 * reassigned after construction.
 */
package ru.melrivel.app2.components.models.vacancy

data class DataPlacesSummary(
        var text: String?,
        var name: String?,
        var type: String?,
        val subwayLineColor: String?,
        val count: Int?,
        var distance: Double?,
        val nameCaseAccs: String?
)
