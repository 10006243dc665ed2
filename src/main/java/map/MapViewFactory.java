/*
 * Declares a single factory method that builds a MapViewLifecycle from map options.
 */
package map;

import app.map.adapter.MapViewLifecycle;

import ru.melrivel.app2.components.services.map.model.MelrivelMapOptions;

public interface MapViewFactory {

    MapViewLifecycle createMapView(MelrivelMapOptions options);
}
