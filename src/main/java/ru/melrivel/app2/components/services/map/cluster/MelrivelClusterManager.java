/*
 * Manages clustering of items of type T on a map, set up through init with a context, the map and
 * a clustering algorithm. It is itself a marker click listener, exposes cluster and onCameraIdle
 * as triggers, and forwards clicks on single items or whole clusters to callbacks returning
 * Boolean.
 */
package ru.melrivel.app2.components.services.map.cluster;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.OnMelrivelMarkerClickListener;
import ru.melrivel.app2.components.services.map.MelrivelMap;

public interface MelrivelClusterManager<T> extends OnMelrivelMarkerClickListener {
  void init(@NotNull Context context, @NotNull MelrivelMap melrivelMap, @NotNull MelrivelClusteringAlgorithm<T> algorithm);


  void cluster();

  void onCameraIdle();

  void setOnClusterItemClickListener(@NotNull Function1<? super T, Boolean> onClick);

  void setOnClusterClickListener(@NotNull Function1<? super MelrivelCluster<T>, Boolean> onClick);
}
