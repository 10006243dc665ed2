/*
 * Groups nullable verification data: actual date, inn, detail rows and markers.
 */
package ru.melrivel.app2.features.company.domain.entity.company

data class VerificationMarker(
    val actualDate: String?,
    val inn: String?,
    val rows: List<DetailMarker>?,
    val markers: List<Marker>?
)
