/*
 * Creates a camera position from a coordinate and a float zoom level, the same position type that
 * MelrivelMap.getCameraPosition reports.
 */
package ru.melrivel.app2.components.services.map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface MelrivelCameraPositionFactory {
    @NotNull
    MelrivelCameraPosition create(@NotNull MelrivelLatLng latLng, float zoom);
}
