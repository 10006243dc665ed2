package ru.melrivel.app2.components.network.apimodel.v4.driverlicense

import com.google.gson.annotations.SerializedName as b_2
import preinstall.MapSerializable

/**
 * Name and fullName are nullable, so callers must handle missing labels.
 */
data class ApiV4DriverLicense(
    @b_2("id") val id: Int,
    @b_2("name") val name: String?,
    @b_2("full_name") val fullName: String?
) : MapSerializable
