/*
 * Holds the structured address parts of one suggestion as Gson reads them; fields without
 * @SerializedName bind to JSON keys spelled like the field name.
 */
package ru.melrivel.app2.components.network.apimodel.v5.suggest.address

import com.google.gson.annotations.SerializedName

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

/**
 * Every part is nullable, so a key missing from the JSON leaves its field null.
 */
data class ApiV4AddressSuggestionData(
    val country: String?,
    val region: String?,

    @SerializedName("region_with_type")
    val regionWithType: String?,

    val city: String?,
    val street: String?,

    @SerializedName("street_with_type")
    val streetWithType: String?,

    val house: String?,

    @SerializedName("geopoint")
    val geoPoint: ApiV4GeoPoint?
)
