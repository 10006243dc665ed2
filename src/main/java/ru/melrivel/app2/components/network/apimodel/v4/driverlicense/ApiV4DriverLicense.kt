/*
 * Gson model for one driver license entry: a required integer id, plus name and full_name, which
 * may both be null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.driverlicense

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4DriverLicense(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("full_name") val fullName: String?
) : MapSerializable
