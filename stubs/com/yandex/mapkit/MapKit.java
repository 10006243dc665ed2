// Stand-in for Yandex MapKit (not served by any registry): the MapKit instance; starting and stopping it does nothing.
package com.yandex.mapkit;

public class MapKit {
    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
