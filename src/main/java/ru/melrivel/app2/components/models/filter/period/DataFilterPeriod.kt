/*
 * Holds one period filter option with a fixed id and title; only isSelected changes, and it starts
 * false.
 */
package ru.melrivel.app2.components.models.filter.period

data class DataFilterPeriod(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
)
