/*
 * Request body for the main-page config, carrying an optional region id.
 */
package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName

data class ApiV4MainPageConfigRequest(
    @SerializedName("region_id") val regionId: Int?
)
