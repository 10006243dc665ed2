/*
 * Builds a map view from map options, the view-based counterpart of the fragment factory in this
 * package.
 */
package ru.melrivel.app2.components.services.map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions;

public interface MapViewFactory {
    @NotNull
    MelrivelMapView createMapViewInstance(@NotNull MelrivelMapOptions mapOptions);
}
