/*
 * Data class wrapping a list of ApiV3NotificationItem, declared non-nullable.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3NotificationItem

data class ApiV3Feed(
    val items: List<ApiV3NotificationItem>
)
