// Stand-in for Yandex MapKit (not served by any registry): a circle placed on the map (drawn nowhere).
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Circle;

public class CircleMapObject {
    private final Circle geometry;

    CircleMapObject(@NonNull Circle geometry) {
        this.geometry = geometry;
    }

    @NonNull
    public Circle getGeometry() {
        return geometry;
    }
}
