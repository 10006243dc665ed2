package lifecycle;

import androidx.lifecycle.LiveData;

import navigation.Navigable;

import app.models.MapCameraUpdate;

/**
 * Screen state with loading flag and one-shot error and success events; on the map screens
 * (BaseMapFragment) the flag says location access is granted and enabled, and the two events carry
 * the camera to animate to and the camera to move to.
 */
public interface ViewModelState extends Navigable {

    LiveData<Boolean> isLoading();

    LiveData<MapCameraUpdate> getErrorEvent();

    LiveData<MapCameraUpdate> getSuccessEvent();
}
