/*
 * Contract for clustering items on a map. initialize receives the context, the map and the item
 * store, two Kotlin predicates filter items and clusters, and refresh and release act on the whole
 * set.
 */
package app.clustering;

import kotlin.jvm.functions.Function1;

import ru.melrivel.app2.components.services.map.MelrivelMap;

import android.content.Context;

import ru.melrivel.app2.components.services.map.model.MelrivelMarker;

public interface ClusterManager<T> {

    void initialize(Context context, MelrivelMap map, ClusterItemStore<T> itemStore);

    boolean handleClick(MelrivelMarker factory);

    void setItemFilter(Function1<? super T, Boolean> itemFilter);

    void setClusterFilter(Function1<? super Cluster<T>, Boolean> clusterFilter);

    void refresh();

    void release();

}
