/*
 * Holds a vacancy map point: its id, latlon string and top flag, each defaulting to null.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

class ApiV3PointVacancy(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("latlon")
    var latlon: String? = null,

    @SerializedName("isTop")
    var isTop: Boolean? = null
)
