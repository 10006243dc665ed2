/*
 * Contract for a map screen model that exposes camera, address, marker, state and error streams
 * through SingleLiveEvent and MutableLiveData getters. It accepts camera moves, a zoom given in
 * meters and locate clicks, and it pushes an address string or a GeoPoint marker. getMarkerIds
 * returns a List of Integer.
 */
package app.ui.map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.s_2;

import java.util.List;

import geo.GeoPoint;

import lifecycle.ViewModelState;

import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface RadiusPresenter extends ViewModelState, s_2 {
    SingleLiveEvent getCameraEvent();
    MutableLiveData getAddressLiveData();

    MutableLiveData getMarkersLiveData();
    void setZoom(int meters);
    SingleLiveEvent getMarkersEvent();

    List<Integer> getMarkerIds();
    void onCameraIdle();
    void moveCamera(MelrivelCameraPosition position);

    MutableLiveData getStateLiveData();
    void onLocateClick();

    SingleLiveEvent getErrorEvent2();
    void showAddress(String address);
    void showMarker(GeoPoint geoPoint);
}
