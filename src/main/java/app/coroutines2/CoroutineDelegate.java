/*
 * Adapts a GeoPointProvider to GeoPointSource by forwarding the caller's continuation to
 * checkEnabled and update.
 */
package app.coroutines2;

import Ac.a_2;

import chat.sync.GeoPointProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import location.GeoPointSource;

import wc.q_2;

public final class CoroutineDelegate implements GeoPointSource {
	public final GeoPointProvider delegate;

	public CoroutineDelegate(GeoPointProvider geoPointProvider) {
		this.delegate = geoPointProvider;
	}

	@Override
	public final Object isEnabled(a_2<? super Boolean> continuation) {
		return this.delegate.checkEnabled(continuation);
	}

	@Override
	public final Object refresh(a_2<? super q_2> continuation) {
		Object result = this.delegate.update(continuation);
		// If update suspended, its marker is returned so the caller suspends too; any other result
		// is discarded and replaced by q_2.a.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : q_2.a;
	}
}
