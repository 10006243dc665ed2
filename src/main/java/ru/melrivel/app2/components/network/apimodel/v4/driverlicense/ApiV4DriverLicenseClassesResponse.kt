package ru.melrivel.app2.components.network.apimodel.v4.driverlicense

import com.google.gson.annotations.SerializedName as b_2

/**
 * Categories may be null; total and version are always required integers.
 */
data class ApiV4DriverLicenseClassesResponse(
    @b_2("categories") val licenseClasses: List<ApiV4DriverLicense>?,
    @b_2("total") val total: Int,
    @b_2("version") val version: Int
)
