/*
 * Copies the email and auto-login flags from the API settings into the app model as they are,
 * nulls included, with no defaults applied.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.user.ApiV4NotificationsSettings

fun ApiV4NotificationsSettings.toDataModel(): DataNotificationsSettings {
    return DataNotificationsSettings(
        isEmailMessages = this.isEmailMessages,
        isEmailNews = this.isEmailNews,
        isAutoLogin = this.isAutoLogin
    )
}
