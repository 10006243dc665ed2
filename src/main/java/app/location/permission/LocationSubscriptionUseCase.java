/*
 * Gets location from LocationRepository and moves its subscription onto AppSchedulers.background.
 */
package app.location.permission;

import ru.melrivel.app2.shared.repository.location.LocationRepository;

import io.reactivex.internal.operators.single.SingleSubscribeOn;

import schedulers.AppSchedulers;

public final class LocationSubscriptionUseCase implements LocationSubscriptionFactory {
    public final LocationRepository source;

    public LocationSubscriptionUseCase(LocationRepository locationRepository) {
        this.source = locationRepository;
    }

    @Override
    public final SingleSubscribeOn subscribeLocation(int i) {
        return this.source.getLocation(i).subscribeOn(AppSchedulers.background);
    }
}
