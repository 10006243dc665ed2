/*
 * Maps a v4 profession entry to DataPopularProfession, turning a null name into an empty string.
 */
package ru.melrivel.app2.shared.mapper.popular

import ru.melrivel.app2.components.models.popular.DataPopularProfession
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Professions

fun ApiV4Professions.toDataModel() = DataPopularProfession(
    name = name.orEmpty()
)
