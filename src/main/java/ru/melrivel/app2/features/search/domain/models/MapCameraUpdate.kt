/*
 * Describes a map camera move, and either the position or the zoom may be null.
 */
package ru.melrivel.app2.features.search.domain.models

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

data class MapCameraUpdate(
    val latLng: MelrivelLatLng? = null,
    val zoom: Float? = null,
)
