/*
 * Builds DataWorkPlace from either a v3 address or a v4 place, so both API versions yield the same
 * model. Metro stations and the region go through their own toDataModel converters.
 */
package ru.melrivel.app2.shared.mapper.cv

import ru.melrivel.app2.components.models.cv.DataWorkPlace
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Address
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Place
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel

/**
 * The v3 comment field becomes the workplace name.
 */
fun ApiV3Address.toDataModel() = DataWorkPlace(
    address = this.address,
    name = this.comment,
    latitude = mapX,
    longitude = mapY,
    metroList = this.metroList.map { it.toDataModel() },
    region = this.region.toDataModel()
)

/**
 * Both coordinates are null when the place has no geopoint.
 */
fun ApiV4Place.toDataModel() = DataWorkPlace(
    address = this.address,
    name = this.name,
    latitude = this.geopoint?.latitude,
    longitude = this.geopoint?.longitude,
    metroList = this.subwayStations.map { it.toDataModel() },
    region = this.region.toDataModel()
)
