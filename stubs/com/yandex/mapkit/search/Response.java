// Stand-in for Yandex MapKit (not served by any registry): a search response (never produced here).
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import com.yandex.mapkit.GeoObjectCollection;

public class Response {
    private final GeoObjectCollection collection;

    public Response(@NonNull GeoObjectCollection collection) {
        this.collection = collection;
    }

    @NonNull
    public GeoObjectCollection getCollection() {
        return collection;
    }
}
