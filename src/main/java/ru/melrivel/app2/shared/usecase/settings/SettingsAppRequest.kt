/*
 * Pairs the region id with the parsed user tags as the zipped input for the settings request.
 */
package ru.melrivel.app2.shared.usecase.settings

import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4UserTagsRequest

data class SettingsAppRequest(
    val region: Long,
    val userTags: List<ApiV4UserTagsRequest>
)
