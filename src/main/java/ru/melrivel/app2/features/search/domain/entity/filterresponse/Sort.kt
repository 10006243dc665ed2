/*
 * Pairs a sort field with a direction, defaulting to relevance, descending.
 */
package ru.melrivel.app2.features.search.domain.entity.filterresponse

data class Sort(
    var field: SortField = SortField.RELEVANCE,
    var direction: SortDirection = SortDirection.DESC
)
