/*
 * Map circle handle whose center, radius and visibility are read and changed one at a time, and
 * which can be removed.
 */
package ru.melrivel.app2.components.services.map.model;

import org.jetbrains.annotations.NotNull;

public interface MelrivelCircle {

    void remove();

    @NotNull
    MelrivelLatLng getCenter();

    void setCenter(@NotNull MelrivelLatLng center);

    void setVisible(boolean visible);

    boolean isVisible();

    void setRadius(double radius);

    double getRadius();
}
