/*
 * Holds the experience items returned by the API together with a separate total count.
 */
package ru.melrivel.app2.features.search.data.datasource.models.experience

import ru.melrivel.app2.components.network.apimodel.v5.experience.ApiV5ExperienceItem

data class ApiV5ExperienceResponse(
    val experiences: List<ApiV5ExperienceItem>,
    val total: Int
)
