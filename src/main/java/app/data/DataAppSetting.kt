package app.data

/**
 * Model representing an application setting
 */
data class DataAppSetting(
    val name: String,
    val content: String
)
