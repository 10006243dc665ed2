// Stand-in for Yandex MapKit (not served by any registry): accepts the API key and initialisation; the map it gives shows an empty area.
package com.yandex.mapkit;

import android.content.Context;
import androidx.annotation.NonNull;

public final class MapKitFactory {
    private static final MapKit INSTANCE = new MapKit();

    private MapKitFactory() {
    }

    public static void setApiKey(@NonNull String apiKey) {
    }

    public static void initialize(@NonNull Context context) {
    }

    @NonNull
    public static MapKit getInstance() {
        return INSTANCE;
    }
}
