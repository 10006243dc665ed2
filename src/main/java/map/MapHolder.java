/*
 * Lets callers register a MapCallback and read the holder's current MapState.
 */
package map;

import app.map.core.MapState;

public interface MapHolder {

    void registerCallback(MapCallback callback);

    MapState getMapState();
}
