/*
 * Maps a v4 popular work area to DataPopularWorkAreas; a missing id becomes -1, and missing names
 * become empty strings.
 */
package ru.melrivel.app2.shared.mapper.popular

import ru.melrivel.app2.components.models.popular.DataPopularWorkAreas
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4PopularFieldWork

fun ApiV4PopularFieldWork.toDataModel() = DataPopularWorkAreas(
    id = id ?: -1,
    shortName = shortName.orEmpty(),
    name = name.orEmpty()
)
