// Stand-in for Yandex MapKit (not served by any registry): the map of a MapView: keeps its camera position, objects and listeners; renders nothing.
package com.yandex.mapkit.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.List;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);

    public void addCameraListener(@NonNull CameraListener listener) {
        if (!cameraListeners.contains(listener)) cameraListeners.add(listener);
    }

    public void removeCameraListener(@NonNull CameraListener listener) {
        cameraListeners.remove(listener);
    }

    @NonNull
    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(@NonNull CameraPosition position) {
        move(position, null, null);
    }

    /** Moves the camera at once (nothing is drawn to animate), tells the listeners, then the callback. */
    public void move(@NonNull CameraPosition position, @Nullable Animation animation, @Nullable CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, CameraUpdateSource.APPLICATION, true);
        }
        if (callback != null) callback.onMoveFinished(true);
    }
}
