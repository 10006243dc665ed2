package ru.melrivel.app2.components.network.apimodel.v4.mainpage

import com.google.gson.annotations.SerializedName as b_2

/**
 * regionId may be null.
 */
data class ApiV4MainPageConfigRequest(
    @b_2("region_id") val regionId: Int?
)
