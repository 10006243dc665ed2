/*
 * Holds an optional latitude and longitude pair, both null until set.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

class ApiV3UpperRight(
    @SerializedName("lat")
    var lat: Float? = null,
    @SerializedName("lon")
    var lon: Float? = null
)
