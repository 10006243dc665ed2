package settings

/**
 * The account-wide autoresponse defaults (the settings endpoint's default_settings): how many
 * responses a day and for how many days.
 */
data class AutoresponseDefaultSettings(
    val responsesPerDayCount: Int,
    val sendDaysCount: Int
)
