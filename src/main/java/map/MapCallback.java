/*
 * Single-method callback that receives a GoogleMapAdapter in onMapReady;
 * MapHolder.registerCallback accepts it.
 */
package map;

import app.map.adapter.GoogleMapAdapter;

public interface MapCallback {

    void onMapReady(GoogleMapAdapter map);
}
