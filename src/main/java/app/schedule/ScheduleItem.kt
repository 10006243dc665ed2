/*
 * Plain schedule entry holding an integer id and a display name.
 */
package app.schedule

data class ScheduleItem(
    val id: Int,
    val name: String
)
