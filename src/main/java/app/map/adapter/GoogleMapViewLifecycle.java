/*
 * Implements MapLifecycle over a MapViewHost by driving the host's helper. Create and resume run
 * as steps through runStep. Pause goes to the live target when one exists. setViewListener hands a
 * wrapped listener to the target's map delegate. Until the helper has a target, setViewListener
 * queues the callback and onPause discards steps rather than forwarding.
 */
package app.map.adapter;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import gms.common.internal.Preconditions;

import deferred.CreateStep;
import deferred.DeferredLifecycle;
import deferred.LifecycleTarget;
import deferred.ResumeStep;

import mapcore.MapViewHelper;
import mapcore.MapViewHost;
import mapcore.MapViewLifecycle;
import mapcore.ViewReadyCallback;

import ru.melrivel.app2.components.services.maps.MapView;

import map.MapLifecycle;

public final class GoogleMapViewLifecycle implements MapLifecycle {

	public final MapViewHost mapView;

	public GoogleMapViewLifecycle(MapViewHost mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		MapViewHost host = mapView;
		// Saves the current thread policy so the finally block can restore exactly that policy,
		// whatever the create step throws.
		StrictMode.ThreadPolicy prevPolicy = StrictMode.getThreadPolicy();
		// Permits everything on this thread while the create step runs, so StrictMode does not
		// flag what the step does.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(prevPolicy).permitAll().build());
		try {
			DeferredLifecycle lifecycle = host.helper;
			lifecycle.runStep(savedInstanceState, new CreateStep(lifecycle, savedInstanceState));
			// If the create step leaves no delegate, the host gets showUnavailableMessage instead
			// of a working map.
			if (lifecycle.delegate == null) {
				DeferredLifecycle.showUnavailableMessage(host);
			}
		} finally {
			StrictMode.setThreadPolicy(prevPolicy);
		}
	}

	@Override
	public final void onResume() {
		DeferredLifecycle lifecycle = mapView.helper;
		// Resume carries no saved state, so runStep is given a null bundle.
		lifecycle.runStep(null, new ResumeStep(lifecycle));
	}

	@Override
	public final MapViewHost getMap() {
		return mapView;
	}

	@Override
	public final void setViewListener(MapView.OnMapReadyListener listener) {
		MapReadyCallback callback = new MapReadyCallback(listener, this);
		MapViewHost host = mapView;
		Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
		MapViewHelper helper = host.helper;
		// This is the same branch as GoogleMapViewDelegate.registerCallback, but it works against
		// the view helper, and the callback also holds this lifecycle.
		LifecycleTarget target = helper.delegate;
		if (target != null) {
			MapViewLifecycle lifecycle = (MapViewLifecycle) target;
			try {
				lifecycle.mapDelegate.getMapAsync(new ViewReadyCallback(callback));
			} catch (RemoteException e) {
				// Wrapping the checked RemoteException lets this interface method avoid declaring
				// it.
				throw new RuntimeRemoteException(e);
			}
		} else {
			helper.pendingCallbacks.add(callback);
		}
	}

	@Override
	public final void onPause() {
		DeferredLifecycle lifecycle = mapView.helper;
		LifecycleTarget target = lifecycle.delegate;
		if (target != null) {
			target.onPause();
		} else {
			// With no target to pause, the helper is asked to discard steps from 5 instead.
			lifecycle.discardStepsFrom(5);
		}
	}
}
