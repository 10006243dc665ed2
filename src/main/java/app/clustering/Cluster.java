/*
 * Describes a group of items that share one map position.
 */
package app.clustering;

import java.util.ArrayList;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface Cluster<T> {

    MelrivelLatLng getPosition();

    ArrayList getItems();

}
