/*
 * Declares a geocoding search that takes a raw query and a geo point, plus a static helper that
 * fills in default arguments.
 */
package app.location.search;

import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.melrivel.app2.components.network.apimodel.v4.location.ApiV4GeoPoint;

import io.reactivex.Single;

public interface GeocoderUseCase {
    SingleFlatMap search(String raw, ApiV4GeoPoint point);

    public static final class DefaultImpls {

        /**
         * Bit 1 of mask replaces raw with null and bit 2 replaces point with null; for example,
         * mask 3 calls search(null, null) on the given repository.
         */
        public static Single search(GeocoderUseCase repository, String raw, ApiV4GeoPoint point, int mask) {
            if ((mask & 1) != 0) {
                raw = null;
            }

            if ((mask & 2) != 0) {
                point = null;
            }

            return repository.search(raw, point);
        }
    }
}
