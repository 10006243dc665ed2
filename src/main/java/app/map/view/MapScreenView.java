/*
 * Declares the map screen actions: moving the camera to south and north bounds, clearing markers
 * and showing a marker or a selected point by position, and exposing streams for map state,
 * one-shot map events and cluster items. It extends ViewModelState.
 */
package app.map.view;

import androidx.lifecycle.LiveData;

import app.models.VacancyVisitedData;
import app.clustering.ClusterItemStore;
import app.clustering.ClusterPoint;
import kotlin.Unit;
import lifecycle.ViewModelState;

import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface MapScreenView extends ViewModelState {

    void moveCamera(MelrivelLatLng southLatLng, MelrivelLatLng northLatLng, MelrivelCameraPosition position);

    void clearMarkers();

    void showMarkerAt(int position);

    void showSelectedPoint(int position);

    LiveData<VacancyVisitedData> observeMapState();

    SingleLiveEvent<Unit> getMapEvents();

    ClusterItemStore<ClusterPoint> getCompanyEvents();
}
