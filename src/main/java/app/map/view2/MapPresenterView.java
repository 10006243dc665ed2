package app.map.view2;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * Contract for the map presenter's view. Camera state and zoom are both exposed as MutableLiveData, and events
 * as a SingleLiveEvent.
 */
public interface MapPresenterView {

    SingleLiveEvent getEvents();

    MutableLiveData getCameraState();

    void onMapReady();

    /**
     * Переместить камеру в указанную точку
     *
     * @param location Позиция, в которую нужно переместить камеру
     */
    void moveCamera(MelrivelLatLng location);

    MutableLiveData getZoom();
}
