/*
 * Holds a lower-left point's lat and lon, each defaulting to null.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

class ApiV3LowerLeft(

    @SerializedName("lat")
    var lat: Float? = null,

    @SerializedName("lon")
    var lon: Float? = null
)
