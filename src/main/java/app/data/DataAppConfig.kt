package app.data

/**
 * Model representing application configuration
 */
data class DataAppConfig(
    val key: String,
    val value: String
)
