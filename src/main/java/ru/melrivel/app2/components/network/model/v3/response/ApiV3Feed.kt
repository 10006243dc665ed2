/*
 * One page of notification items, together with its page number, limit and from_timestamp value.
 */
package ru.melrivel.app2.components.network.model.v3.response

import androidx.annotation.Keep

import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3NotificationItem

@Keep
data class ApiV3Feed (
    val from_timestamp: Int,
    val items: MutableList<ApiV3NotificationItem>,
    val limit: Int,
    val page: Int
)
