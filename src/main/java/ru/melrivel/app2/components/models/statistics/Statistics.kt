/*
 * Holds counts of new responses and views; hasNewInfo defaults to true when either count is
 * positive, e.g. 0 and 2 give true.
 */
package ru.melrivel.app2.components.models.statistics

data class Statistics(
    val newResponsesCount : Int,
    val newViewsCount : Int,
    val hasNewInfo : Boolean = newResponsesCount > 0 || newViewsCount > 0,
)
