/*
 * Open map item with a required position and vacancyId, plus optional title and snippet text.
 */
package ru.melrivel.app2.components.services.map.cluster

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

open class MelrivelClusterItem(
    val snippet: String? = null,
    val title: String? = null,
    val position: MelrivelLatLng,
    val vacancyId: Int
)
