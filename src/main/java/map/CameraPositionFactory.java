/*
 * Declares one factory method that turns a MelrivelLatLng coordinate and a float zoom level into a
 * GoogleCameraPosition.
 */
package map;

import ru.melrivel.app2.components.services.google.map.model.GoogleCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface CameraPositionFactory {

    GoogleCameraPosition cameraPosition(MelrivelLatLng position, float zoomLevel);
}
