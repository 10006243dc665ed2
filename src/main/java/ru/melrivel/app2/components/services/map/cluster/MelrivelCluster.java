/*
 * Groups items of type T under one map position; the position and the item list are both non-null.
 */
package ru.melrivel.app2.components.services.map.cluster;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public interface MelrivelCluster<T> {

  @NotNull
  MelrivelLatLng getPosition();

  @NotNull
  List<T> getItems();
}
