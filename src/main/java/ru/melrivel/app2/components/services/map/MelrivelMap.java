/*
 * Map contract handed to OnMelrivelMapReadyCallback, covering camera state and movement, the
 * my-location layer, projection, UI settings, listeners, and adding circles and markers. Camera
 * updates built by the update factory are applied either at once through moveCamera or through
 * animateCamera.
 */
package ru.melrivel.app2.components.services.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelCircle;
import ru.melrivel.app2.components.services.map.model.MelrivelCircleOptions;
import ru.melrivel.app2.components.services.map.model.MelrivelMarker;
import ru.melrivel.app2.components.services.map.model.MelrivelMarkerOptions;
import ru.melrivel.app2.components.services.map.model.MelrivelProjection;
import ru.melrivel.app2.components.services.map.model.MelrivelUiSettings;

public interface MelrivelMap {
    @NotNull
    MelrivelCameraPosition getCameraPosition();

    boolean isMyLocationEnabled();

    void setMyLocationEnabled(boolean myLocationEnabled);

    @NotNull
    MelrivelProjection getProjection();

    @NotNull
    MelrivelUiSettings getUiSettings();

    void setUiSettings(@NotNull MelrivelUiSettings uiSettings);

    /**
     * Only the idle listener accepts null; the other listener setters are declared non-null.
     */
    void setOnCameraIdleListener(@Nullable Function0<Unit> idleListener);
    void setOnCameraMoveStartedListener(@NotNull Function0<Unit> cameraMoveStartedListener);
    /**
     * The click listener takes no arguments, so the clicked position is not passed to it.
     */
    void setOnMapClickListener(@NotNull Function0<Unit> clickListener);
    /**
     * Cluster managers implement this listener type, so one can be registered here directly.
     */
    void setOnMarkerClickListener(@NotNull OnMelrivelMarkerClickListener clickListener);
    void animateCamera(@NotNull MelrivelCameraUpdate cameraUpdate);
    void moveCamera(@NotNull MelrivelCameraUpdate cameraUpdate);
    /**
     * Unlike addMarker, whose argument and result are both non-null, addCircle accepts null
     * options and may return null.
     */
    @Nullable
    MelrivelCircle addCircle(@Nullable MelrivelCircleOptions circleOptions);
    @NotNull
    MelrivelMarker addMarker(@NotNull MelrivelMarkerOptions markerOptions);
}
