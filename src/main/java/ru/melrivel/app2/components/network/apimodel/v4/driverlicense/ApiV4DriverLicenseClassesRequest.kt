package ru.melrivel.app2.components.network.apimodel.v4.driverlicense

import com.google.gson.annotations.SerializedName as b_2

/**
 * Paging parameters for license classes; offset counts items skipped before limit.
 */
data class ApiV4DriverLicenseClassesRequest(
    @b_2("limit") val limit: Int,
    @b_2("offset") val offset: Int
)
