/*
 * Builds camera positions for the Google map backend, turning a target coordinate and zoom level
 * into a GoogleCameraPosition behind the neutral interface.
 */
package ru.melrivel.app2.components.services.google.map

import ru.melrivel.app2.components.services.google.map.model.GoogleCameraPosition
import ru.melrivel.app2.components.services.map.MelrivelCameraPositionFactory
import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng

internal class GoogleCameraPositionFactory : MelrivelCameraPositionFactory {

    override fun create(target: MelrivelLatLng, zoom: Float): MelrivelCameraPosition {
        return GoogleCameraPosition(target, zoom)
    }
}
