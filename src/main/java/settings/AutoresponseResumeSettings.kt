package settings

/**
 * Autoresponse settings of one resume: how many responses a day it sends and for how many days.
 */
data class AutoresponseResumeSettings(
    val resumeId: Int,
    val responsesPerDayCount: Int,
    val sendDaysCount: Int
)
