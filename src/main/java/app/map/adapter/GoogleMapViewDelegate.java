/*
 * Implements MapHolder over a MapFragmentHost. registerCallback adapts an app MapCallback into a
 * MapReadyListener. It then either requests the map from the fragment helper's lifecycle target or
 * queues the adapter on that helper until a target exists. getMapState returns the same host the
 * delegate wraps.
 */
package app.map.adapter;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import gms.common.internal.Preconditions;

import deferred.LifecycleTarget;

import mapcore.FragmentReadyCallback;
import mapcore.MapFragmentHelper;
import mapcore.MapFragmentHost;
import mapcore.MapFragmentLifecycle;

import map.MapCallback;
import map.MapHolder;

public final class GoogleMapViewDelegate implements MapHolder {

	public final MapFragmentHost delegate;

	public GoogleMapViewDelegate(MapFragmentHost delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void registerCallback(MapCallback callback) {
		MapReadyCallbackAdapter adapter = new MapReadyCallbackAdapter(callback);
		MapFragmentHost host = this.delegate;
		// The main-thread check comes before either branch, so it applies even when the adapter is
		// only queued.
		Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
		MapFragmentHelper b2 = host.helper;
		LifecycleTarget target = b2.delegate;
		if (target != null) {
			MapFragmentLifecycle lifecycle = (MapFragmentLifecycle) target;
			try {
				lifecycle.mapDelegate.getMapAsync(new FragmentReadyCallback(adapter));
			} catch (RemoteException e) {
				// Wrapping the checked RemoteException lets this interface method avoid declaring
				// it.
				throw new RuntimeRemoteException(e);
			}
		} else {
			// There is no lifecycle target yet, so the adapter is kept in pendingCallbacks instead
			// of being dropped.
			b2.pendingCallbacks.add(adapter);
		}
	}

	@Override
	public final MapFragmentHost getMapState() {
		return delegate;
	}
}
