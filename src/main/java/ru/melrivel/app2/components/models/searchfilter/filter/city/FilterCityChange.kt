/*
 * Holds a FilterCity together with a Boolean saying whether it changed.
 */
package ru.melrivel.app2.components.models.searchfilter.filter.city

data class FilterCityChange(
    val filter: FilterCity,
    val changed: Boolean
)
