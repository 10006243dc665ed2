/*
 * Request body that nests the key filter under JSON "filter".
 */
package ru.melrivel.app2.components.network.apimodel.v4.request

import com.google.gson.annotations.SerializedName

class ApiV4UserStatusesInfoRequest(
    @SerializedName("filter")
    val filter: ApiV4UserStatusesInfoFilter
)
