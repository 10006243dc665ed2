/*
 * Immutable pair of a map position and an item count, both fixed at construction.
 */
package app.clustering;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public class ClusterPoint {
    public final int count;
    public final MelrivelLatLng position;

    public ClusterPoint(MelrivelLatLng position, int count) {
        this.position = position;
        this.count = count;
    }
}
