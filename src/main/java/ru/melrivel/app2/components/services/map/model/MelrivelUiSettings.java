/*
 * Boolean switches for on-map controls and touch gestures. Most come as a setter with a matching
 * getter, so the current state can be read back.
 */
package ru.melrivel.app2.components.services.map.model;

import org.jetbrains.annotations.NotNull;

public interface MelrivelUiSettings {

    boolean isZoomControlsEnabled();

    void setZoomControlsEnabled(boolean enabled);

    void setCompassEnabled(boolean enabled);

    boolean isCompassEnabled();

    void setMyLocationButtonEnabled(boolean enabled);

    boolean isMyLocationButtonEnabled();

    void setMapToolbarEnabled(boolean enabled);

    boolean isMapToolbarEnabled();

    void setIndoorLevelPickerEnabled(boolean enabled);

    boolean isIndoorLevelPickerEnabled();

    boolean isZoomGesturesEnabled();

    void setZoomGesturesEnabled(boolean zoomGesturesEnabled);

    void setRotateGesturesEnabled(boolean enabled);

    boolean isRotateGesturesEnabled();

    /**
     * Unlike the other setters it has no matching getter, and it returns a non-null settings
     * instance instead of void.
     */
    @NotNull
    MelrivelUiSettings setAllGesturesEnabled(boolean enabled);
}
