/*
 * Bundles a non-null list of stories with an integer version.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response

import ru.melrivel.app2.components.network.apimodel.v4.stories.ApiV4Story

data class ApiV4StoriesResponse(
    val stories: List<ApiV4Story>,
    val version: Int
)
