/*
 * Latitude-longitude bounds whose only exposed operation returns a non-null center point.
 */
package ru.melrivel.app2.components.services.map.model;

import org.jetbrains.annotations.NotNull;

public interface MelrivelLatLngBounds {

    @NotNull
    MelrivelLatLng getCenter();
}
