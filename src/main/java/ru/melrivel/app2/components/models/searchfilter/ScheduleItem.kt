/*
 * Holds a numeric id and name as one immutable, comparable value.
 */
package ru.melrivel.app2.components.models.searchfilter

data class ScheduleItem (
        val id : Int,
        val name: String)
