/*
 * CameraPositionFactory for the Google map that hands the app's coordinate and the zoom straight
 * to the GoogleCameraPosition constructor.
 */
package app.map.adapter;

import ru.melrivel.app2.components.services.google.map.model.GoogleCameraPosition;
import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

import map.CameraPositionFactory;

public final class GoogleCameraPositionFactory implements CameraPositionFactory {

	@Override
	public final GoogleCameraPosition cameraPosition(MelrivelLatLng melrivelLatLng, float zoom) {
		return new GoogleCameraPosition(melrivelLatLng, zoom);
	}
}
