/*
 * Gson model of a page of driver license classes, where the JSON key categories maps to
 * licenseClasses, which may be null, next to the integers total and version.
 */
package ru.melrivel.app2.components.network.apimodel.v4.driverlicense

import com.google.gson.annotations.SerializedName

data class ApiV4DriverLicenseClassesResponse(
    @SerializedName("categories") val licenseClasses: List<ApiV4DriverLicense>?,
    @SerializedName("total") val total: Int,
    @SerializedName("version") val version: Int
)
