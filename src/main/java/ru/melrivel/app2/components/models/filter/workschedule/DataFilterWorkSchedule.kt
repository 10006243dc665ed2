/*
 * Holds one work-schedule filter option with two display names, an ordering number and a selection
 * flag.
 */
package ru.melrivel.app2.components.models.filter.workschedule

data class DataFilterWorkSchedule(
    val id: Int,
    var name: String,
    var nameP: String,
    var orderNum: Long,
    var isSelected: Boolean = false
) {
    companion object {
        const val SCHEDULE_SWITCH_ID = 7
    }
}
