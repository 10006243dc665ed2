/*
 * Creates the camera updates that MelrivelMap.moveCamera and animateCamera take: a move to a
 * coordinate, a move combined with a zoom, or a zoom change alone.
 */
package ru.melrivel.app2.components.services.map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface MelrivelCameraUpdateFactory {
    @NotNull
    MelrivelCameraUpdate newLatLng(@NotNull MelrivelLatLng latLng);
    @NotNull
    MelrivelCameraUpdate newLatLngZoom(@NotNull MelrivelLatLng latLng, float zoom);
    @NotNull
    MelrivelCameraUpdate zoomTo(float zoom);
}
