/*
 * Holds three push notification toggles, copied one to one from the ApiV3PushSettings network
 * model.
 */
package ru.melrivel.app2.components.models.profile

import ru.melrivel.app2.components.network.model.v3.response.ApiV3PushSettings

data class DataPushSettings(
    val messages: Boolean,
    val updates: Boolean,
    val views: Boolean
)

fun ApiV3PushSettings.toDataModel() = DataPushSettings(
    messages = messages,
    updates = updates,
    views = views
)
