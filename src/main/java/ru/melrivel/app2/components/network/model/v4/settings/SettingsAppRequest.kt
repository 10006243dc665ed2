/*
 * Pairs a region id with user tag requests in one settings payload.
 */
package ru.melrivel.app2.components.network.model.v4.settings

import ru.melrivel.app2.components.network.model.v4.request.ApiV4UserTagsRequest

data class SettingsAppRequest(
    val region: Long,
    val userTags: List<ApiV4UserTagsRequest>
)
