/*
 * Turns location updates into an Rx observable source. Each subscription registers a new callback
 * with the provider using the request built in the constructor. It then gives the emitter a
 * disposable that runs an action built from this source and that callback.
 */
package app.location2;

import app.dispatch.ActionDispatchRunnable;

import io.reactivex.disposables.Disposables;

import rx.ObservableEmitter;
import rx.ObservableOnSubscribe;

import location.LocationProviderClient;
import location.LocationRequest;

import callback.LocaleProvider;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

public final class LocationSource implements ObservableOnSubscribe<Location> {

    public final LocationProviderClient provider;

    public final LocationRequest request;

    /**
     * The request is configured once here and shared by every subscription: priority value 1,
     * interval 10000, fastest interval 5000 and smallest displacement 100.
     */
    public LocationSource(LocationProviderClient provider) {
        this.provider = provider;
        this.request = new LocationRequest();
        request.priority = 1;
        request.interval = 10000L;
        request.fastestInterval = 5000L;
        request.smallestDisplacement = 100;

    }

    @SuppressLint("MissingPermission")
    @Override
    public void subscribe(ObservableEmitter<Location> emitter) {
        LocaleProvider callback = new LocaleProvider() {

        };
        // The main looper is passed as the looper for callback delivery, whatever thread
        // subscribes.
        provider.requestLocationUpdates(request, callback, Looper.getMainLooper());
        // Attaching the disposable to the emitter ties cleanup to the subscription, so disposing
        // it runs the action built with this same callback.
        emitter.setDisposable(Disposables.fromRunnable(new ActionDispatchRunnable(6, this, callback)));
    }
}
