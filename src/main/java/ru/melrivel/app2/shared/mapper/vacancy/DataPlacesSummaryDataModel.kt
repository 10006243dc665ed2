/*
 * Copies every field of the API places summary into the app's DataPlacesSummary under the same
 * names, with no conversion.
 */
package ru.melrivel.app2.shared.mapper.vacancy

import ru.melrivel.app2.components.models.vacancy.DataPlacesSummary
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4PlacesSummary

fun ApiV4PlacesSummary.toDataModel(): DataPlacesSummary = DataPlacesSummary(
    text = text,
    name = name,
    type = type,
    subwayLineColor = subwayLineColor,
    count = count,
    distance = distance,
    nameCaseAccs = nameCaseAccs
)
