/*
 * Visible map area given by four non-null corner points, far and near, left and right, plus a
 * bounds object with a center.
 */
package ru.melrivel.app2.components.services.map.model;

import org.jetbrains.annotations.NotNull;

public interface MelrivelVisibleRegion {

    @NotNull
    MelrivelLatLng getFarLeft();

    @NotNull
    MelrivelLatLng getFarRight();

    @NotNull
    MelrivelLatLng getNearLeft();

    @NotNull
    MelrivelLatLng getNearRight();

    @NotNull
    MelrivelLatLngBounds getLatLngBounds();
}
