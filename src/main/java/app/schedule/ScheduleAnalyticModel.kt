package app.schedule

/**
 * Each annotation maps its field to a serialized key of the same name.
 */
data class ScheduleAnalyticModel(
    @I8.b_2("id") val id: Int,
    @I8.b_2("name") val name: String
)
