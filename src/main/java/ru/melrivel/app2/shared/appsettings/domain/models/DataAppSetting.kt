/*
 * One named setting; UpdateAppSettingsScenario saves content into the key cache under name.
 */
package ru.melrivel.app2.shared.appsettings.domain.models

data class DataAppSetting(
    val name: String,
    val content: String
)
