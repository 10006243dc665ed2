/*
 * Builds the parameters for an address suggestion request and sends them through suggestApi. The
 * query, page size and fixed type, locale and fields filters are always set. Location is added
 * only when one is known.
 */
package ru.melrivel.app2.features.search.data.repository

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

internal suspend fun LocationSuggestRepository2GisImpl.loadLocationSuggest(
    query: String,
    pageCount: Int,
    lastLocation: MelrivelLatLng?
): Nothing {
    val params = mutableMapOf<String, Any>(
        "q" to query,
        "page_size" to pageCount,
        "type" to "building,street,station,station.metro,adm_div.settlement,adm_div.city,adm_div.living_area",
        "suggest_type" to "address",
        "locale" to "ru_RU",
        "fields" to "items.point",
    )
    lastLocation?.let {
        // Longitude comes before latitude in this value.
        params["location"] = "${it.longitude},${it.latitude}"
    }
    suggestApi.getSuggestions(params)
    // The received response is never mapped; the call always ends here
    throw NullPointerException()
}
