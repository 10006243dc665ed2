/*
 * Turns a suggested station into a SubwayStation that always starts unselected, replacing a null
 * name with an empty string.
 */
@file:JvmName("ApiV5SubwayStationSuggestKt")

package ru.melrivel.app2.features.search.data.datasource.models.suggest.subway

import ru.melrivel.app2.components.models.subway.SubwayStation

fun ApiV5SubwayStationSuggest.toSubwayStation(): SubwayStation = SubwayStation(
    id = id,
    name = name.orEmpty(),
    color = subwayLine?.color,
    isSelected = false
)
