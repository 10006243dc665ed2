/*
 * Schedule id and name pair, serialized by Gson under keys id and name.
 */
package app.schedule

data class ScheduleAnalyticModel(
    @com.google.gson.annotations.SerializedName("id") val id: Int,
    @com.google.gson.annotations.SerializedName("name") val name: String
)
