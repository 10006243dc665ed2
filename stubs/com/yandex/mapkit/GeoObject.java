// Stand-in for Yandex MapKit (not served by any registry): one object found by search, with its metadata by type.
package com.yandex.mapkit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;

public class GeoObject {
    public static class MetadataContainer {
        private final HashMap<Class<?>, Object> items = new HashMap<>();

        public <T> void putItem(@NonNull Class<T> type, @NonNull T item) {
            items.put(type, item);
        }

        @Nullable
        public <T> T getItem(@NonNull Class<T> type) {
            return type.cast(items.get(type));
        }
    }

    private final MetadataContainer metadataContainer = new MetadataContainer();

    @NonNull
    public MetadataContainer getMetadataContainer() {
        return metadataContainer;
    }
}
