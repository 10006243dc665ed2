package app.map.view2;

import androidx.lifecycle.C_2;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Contract for the map presenter's view. Camera state and zoom are both exposed as C_2, and events
 * as a SingleLiveEvent.
 */
public interface MapPresenterView {

    SingleLiveEvent getEvents();

    C_2 getCameraState();

    void onMapReady();

    /**
     * Переместить камеру в указанную точку
     *
     * @param location Позиция, в которую нужно переместить камеру
     */
    void moveCamera(MelrivelLatLng location);

    C_2 getZoom();
}
