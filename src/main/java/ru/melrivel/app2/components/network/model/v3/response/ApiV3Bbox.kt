/*
 * Holds optional lowerLeft and upperRight corners, bound to JSON keys of the same names.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

class ApiV3Bbox(
    @SerializedName("lowerLeft")
    var lowerLeft: ApiV3LowerLeft? = null,
    @SerializedName("upperRight")
    var upperRight: ApiV3UpperRight? = null
)
