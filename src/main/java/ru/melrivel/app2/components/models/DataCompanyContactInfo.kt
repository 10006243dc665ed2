/*
 * Company contact details; the coordinates and phone list are required, the text fields optional.
 */
package ru.melrivel.app2.components.models

data class DataCompanyContactInfo(
    val address: String?,
    val comment: String?,
    val gps: DataGeoPoint,
    val phones: List<DataPhone>,
    val site: String?
)
