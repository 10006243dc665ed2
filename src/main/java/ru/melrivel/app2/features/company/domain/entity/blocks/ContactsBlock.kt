/*
 * Holds the contacts section: address, phones, a main coordinate plus other coordinates, and the
 * map zoom and visibility.
 */
package ru.melrivel.app2.features.company.domain.entity.blocks

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class ContactsBlock(
    val address: String?,
    val phones: List<String>?,
    val mainCoordinate: MelrivelLatLng?,
    val coordinates: List<MelrivelLatLng>?,
    val mapZoom: Float,
    val isShowMap: Boolean,
)
