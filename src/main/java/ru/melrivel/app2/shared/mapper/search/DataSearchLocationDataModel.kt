/*
 * Converts search locations between the app's DataSearchLocation model and the API v4, geocoder,
 * region dictionary and filter shapes. Geocoder results and filter locations are filled with fixed
 * defaults when fields are missing. The API v4 mappings carry nulls through unchanged. Several
 * mappings treat a non-positive maxDistance as absent.
 */
package ru.melrivel.app2.shared.mapper.search

import ru.melrivel.app2.components.models.location.DataGeoPoint
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.components.models.search.DataSearchLocation
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterLocation
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v4.geocoder.ApiV4GeoCoderResponse
import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4Location
import ru.melrivel.app2.shared.mapper.location.toApiV4GeopointModel
import ru.melrivel.app2.shared.mapper.location.toDataGeoPoint
import ru.melrivel.app2.shared.mapper.location.toDataLatLng

/**
 * Never leaves geopoint, name or regionId null. A missing geopoint falls back to fixed
 * coordinates, a missing name to the literal string, and a missing regionId to region 3. A present
 * regionId is narrowed with toInt. A maxDistance of 0 or below becomes null, so 0 means no radius.
 */
fun DataSearchLocation.asFilterLocation(): FilterLocation =
    FilterLocation(
        geopoint = geopoint?.toDataGeoPoint() ?: DataGeoPoint(
            latitude = 55.751244,
            longitude = 37.618423
        ),
        type = type,
        name = name ?: "Москва",
        regionId = regionId?.toInt() ?: 3,
        address = displayAddress,
        maxDistance = maxDistance?.takeIf { it > 0 }
    )

/**
 * Unlike asFilterLocation, this applies no defaults: a null geopoint or region stays null in the
 * request. Only maxDistance is cleaned, so a value of 0 is sent as null.
 */
fun DataSearchLocation.toApiV4SearchLocationModel(): ApiV4Location =
    ApiV4Location(
        geopoint = geopoint?.toApiV4GeopointModel(),
        type = type,
        name = name,
        regionId = regionId,
        subwayStationId = subwayStationId,
        maxDistance = maxDistance?.takeIf { it > 0 }
    )

fun ApiV4GeoCoderResponse.toDataSearchLocation(): DataSearchLocation =
    DataSearchLocation().apply {
        // Region 3 is the same default that asFilterLocation uses.
        regionId = this@toDataSearchLocation.regionId ?: 3L
        subwayStationId = this@toDataSearchLocation.subwayStationId
        // A missing geopoint gets the same fixed coordinates as asFilterLocation.
        geopoint = this@toDataSearchLocation.geopoint?.let { DataLatLng(it.latitude, it.longitude) } ?: DataLatLng(
            lat = 55.751244,
            lon = 37.618423
        )
        // The full address goes to name, while the region name becomes shortName, which
        // toFilterCity needs in order to build a city.
        name = this@toDataSearchLocation.address
        shortName = this@toDataSearchLocation.regionName
        displayAddress = this@toDataSearchLocation.displayAddress
        hasSubway = this@toDataSearchLocation.isRegionHasSubway
        type = this@toDataSearchLocation.kind
        // The value 0 here is turned back into null by asFilterLocation and
        // toApiV4SearchLocationModel.
        maxDistance = 0
    }

/**
 * This reverses toApiV4SearchLocationModel: fields map one to one, nulls are kept, and only a
 * non-positive maxDistance is dropped.
 */
fun ApiV4Location.toDataSearchLocation(): DataSearchLocation =
    DataSearchLocation(
        geopoint = geopoint?.toDataLatLng(),
        type = type,
        name = name,
        regionId = regionId,
        subwayStationId = subwayStationId,
        maxDistance = maxDistance?.takeIf { it > 0 }
    )

/**
 * Only the region id, name and metro flag are filled in from the dictionary entry.
 */
fun ApiV3RegionDictionaryEntry.toLocation(): DataSearchLocation =
    DataSearchLocation(
        regionId = id,
        name = name,
        hasSubway = hasMetro
    )
