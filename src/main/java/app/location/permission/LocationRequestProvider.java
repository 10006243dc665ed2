/*
 * Keeps one RxLocationRequest in a final field, assigned once in the constructor.
 */
package app.location.permission;

import ru.melrivel.app2.components.location.request.RxLocationRequest;

public final class LocationRequestProvider {
    public final RxLocationRequest request;

    public LocationRequestProvider(RxLocationRequest rxLocationRequest) {
        this.request = rxLocationRequest;
    }
}
