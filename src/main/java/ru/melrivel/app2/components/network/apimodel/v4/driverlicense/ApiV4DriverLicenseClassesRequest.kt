/*
 * Paging parameters, limit and offset, serialized by Gson when requesting driver license classes.
 */
package ru.melrivel.app2.components.network.apimodel.v4.driverlicense

import com.google.gson.annotations.SerializedName

data class ApiV4DriverLicenseClassesRequest(
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int
)
