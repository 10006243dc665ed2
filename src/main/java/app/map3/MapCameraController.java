/*
 * Contract for moving a map camera to a given position in two ways, set and animated, and for
 * exposing the camera position as mutable LiveData.
 */
package app.map3;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.components.services.map.model.MelrivelCameraPosition;

public interface MapCameraController {

    void setCameraPosition(MelrivelCameraPosition cameraPosition);

    void animateCamera(MelrivelCameraPosition cameraPosition);

    MutableLiveData getCameraPosition();

}
