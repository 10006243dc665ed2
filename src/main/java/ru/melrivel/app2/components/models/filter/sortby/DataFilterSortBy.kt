/*
 * Holds one sort-by filter option with a fixed id and title; only isSelected changes, and it
 * starts false.
 */
package ru.melrivel.app2.components.models.filter.sortby

data class DataFilterSortBy(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
)
