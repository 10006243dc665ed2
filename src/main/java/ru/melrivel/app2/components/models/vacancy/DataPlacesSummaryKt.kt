/*
 * Converts an API places summary into the data model by copying all eight fields one-to-one, with
 * no conversion or defaults.
 */
package ru.melrivel.app2.components.models.vacancy

import ru.melrivel.app2.components.network.model.v4.vacancy.ApiV4PlacesSummary

fun ApiV4PlacesSummary.toDataModel() = DataPlacesSummary(
    text = text,
    name = name,
    nameCaseAccs = nameCaseAccs,
    nameCaseLoct = nameCaseLoct,
    type = type,
    count = count,
    subwayLineColor = subwayLineColor,
    distance = distance
)
