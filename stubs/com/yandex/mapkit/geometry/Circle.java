// Stand-in for Yandex MapKit (not served by any registry): a circle (centre, radius in metres).
package com.yandex.mapkit.geometry;

import androidx.annotation.NonNull;

public class Circle {
    private final Point center;
    private final float radius;

    public Circle(@NonNull Point center, float radius) {
        this.center = center;
        this.radius = radius;
    }

    @NonNull
    public Point getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
