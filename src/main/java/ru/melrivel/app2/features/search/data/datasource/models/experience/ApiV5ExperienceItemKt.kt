/*
 * Maps a network experience item to the domain ExperienceItem by copying its id and name
 * unchanged.
 */
package ru.melrivel.app2.features.search.data.datasource.models.experience

import ru.melrivel.app2.components.network.apimodel.v5.experience.ApiV5ExperienceItem
import ru.melrivel.app2.features.search.domain.entity.ExperienceItem

internal fun ApiV5ExperienceItem.toDataModel() = ExperienceItem(
    id = id,
    name = name,
)
