/*
 * Builds a map fragment wrapper from map options; the wrapper gives map access through
 * getMapAsync.
 */
package ru.melrivel.app2.components.services.map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions;

public interface MapFragmentFactory {
    @NotNull
    MelrivelMapFragment createMapFragmentInstance(@NotNull MelrivelMapOptions mapOptions);
}
