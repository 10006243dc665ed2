/*
 * Declares three builders that return a CameraUpdate: one for a zoom level alone, one for a
 * position alone, and one for both together.
 */
package map;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface MapCameraController {

    CameraUpdate zoomTo(float zoomLevel);

    CameraUpdate moveTo(MelrivelLatLng position);

    CameraUpdate moveToZoom(MelrivelLatLng position, float zoomLevel);
}
