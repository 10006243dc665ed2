/*
 * Optional region search criteria; every field defaults to null or false, so callers set only what
 * they need.
 */
package ru.melrivel.app2.shared.suggester.domain.models

data class RegionFilter(
    var ids: List<Int>? = null,
    var query: String? = null,
    var typeIds: List<Int>? = null,
    var bigCitiesOnly: Boolean = false,
    var excludedIds: List<Int>? = null,
    var limit: Int? = null
)
