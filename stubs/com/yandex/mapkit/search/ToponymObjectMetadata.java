// Stand-in for Yandex MapKit (not served by any registry): metadata of a place found by search.
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import com.yandex.mapkit.geometry.Point;

public class ToponymObjectMetadata {
    private final Point balloonPoint;

    public ToponymObjectMetadata(@NonNull Point balloonPoint) {
        this.balloonPoint = balloonPoint;
    }

    @NonNull
    public Point getBalloonPoint() {
        return balloonPoint;
    }
}
