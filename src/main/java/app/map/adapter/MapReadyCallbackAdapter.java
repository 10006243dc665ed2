/*
 * Adapts a mapcore MapReadyListener to the app's MapCallback. Each readiness call wraps the
 * GoogleMapHandle in a new GoogleMapWrapper before forwarding it.
 */
package app.map.adapter;

import mapcore.GoogleMapHandle;
import mapcore.MapReadyListener;

import map.MapCallback;

public final class MapReadyCallbackAdapter implements MapReadyListener {

	public final MapCallback listener;

	public MapReadyCallbackAdapter(MapCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void onMapReady(GoogleMapHandle mapHandle) {
		listener.onMapReady(new GoogleMapWrapper(mapHandle));
	}
}
