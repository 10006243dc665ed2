/*
 * Lifecycle contract for a map host, with methods that mirror the Android onCreate, onResume and
 * onPause callbacks. onCreate takes the saved-state Bundle, which may be null on a first start.
 * The interface also exposes the map object and accepts a MapView listener.
 */
package map;

import android.os.Bundle;

import ru.melrivel.app2.components.services.map.MelrivelMap;

import ru.melrivel.app2.components.services.maps.MapView;

public interface MapLifecycle {

    void onCreate(Bundle savedState);

    void onResume();

    MelrivelMap getMap();

    void setViewListener(MapView.MapViewListener listener);

    void onPause();
}
