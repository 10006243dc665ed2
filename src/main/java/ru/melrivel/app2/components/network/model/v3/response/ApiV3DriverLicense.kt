/*
 * Holds a driver license with an id, an auto flag and category letters read from drivingLicense.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

data class ApiV3DriverLicense(
    @SerializedName("drivingLicense")
    val vehicleCategories: List<Char>,
    val id: Int,
    val isAuto: Boolean = false,
)
