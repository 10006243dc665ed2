package ru.melrivel.app2.components.services.map.model;

import org.jetbrains.annotations.NotNull;

/**
 * Maps between screen space and the map's geographic coordinates.
 */
public interface MelrivelProjection {

    /**
     * Returns the currently visible region of the map.
     */
    @NotNull
    MelrivelVisibleRegion getVisibleRegion();
}
