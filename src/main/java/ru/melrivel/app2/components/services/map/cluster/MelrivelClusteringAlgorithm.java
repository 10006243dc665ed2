/*
 * Clustering algorithm contract with a setup step, bulk adding of items of type T, and clear.
 */
package ru.melrivel.app2.components.services.map.cluster;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MelrivelClusteringAlgorithm<T> {
  void setup();

  void addAll(@NotNull List<? extends T> items);

  void clear();
}
