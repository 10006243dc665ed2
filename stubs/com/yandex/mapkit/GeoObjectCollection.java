// Stand-in for Yandex MapKit (not served by any registry): the objects of a search response.
package com.yandex.mapkit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;

public class GeoObjectCollection {
    public static class Item {
        @Nullable
        private final GeoObject obj;

        public Item(@Nullable GeoObject obj) {
            this.obj = obj;
        }

        @Nullable
        public GeoObject getObj() {
            return obj;
        }
    }

    private final List<Item> children;

    public GeoObjectCollection(@NonNull List<Item> children) {
        this.children = children;
    }

    @NonNull
    public List<Item> getChildren() {
        return children;
    }
}
