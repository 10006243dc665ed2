/*
 * Holds a LocationRepository in a public final field that the constructor sets once.
 */
package geo;

import ru.melrivel.app2.shared.repository.location.LocationRepository;

public final class LocationHolder {
    public final LocationRepository repository;

    public LocationHolder(LocationRepository locationRepository) {
        this.repository = locationRepository;
    }
}
