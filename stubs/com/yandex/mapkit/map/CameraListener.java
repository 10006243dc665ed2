// Stand-in for Yandex MapKit (not served by any registry): told when the camera moves.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;

public interface CameraListener {
    void onCameraPositionChanged(@NonNull Map map, @NonNull CameraPosition cameraPosition,
                                 @NonNull CameraUpdateSource cameraUpdateSource, boolean finished);
}
