package ru.melrivel.app2.components.network.apimodel.v5.suggest.address

import com.google.gson.annotations.SerializedName as b_2

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint

data class ApiV4AddressSuggestionData(
    val country: String?,
    val region: String?,

    @b_2("region_with_type")
    val regionWithType: String?,

    val city: String?,
    val street: String?,

    @b_2("street_with_type")
    val streetWithType: String?,

    val house: String?,

    @b_2("geopoint")
    val geoPoint: ApiV4GeoPoint?
)
