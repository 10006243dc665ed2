/*
 * Handles a click on a marker and returns a boolean; cluster managers also implement this
 * interface.
 */
package ru.melrivel.app2.components.services.map;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.services.map.model.MelrivelMarker;

public interface OnMelrivelMarkerClickListener {
  boolean onMelrivelMarkerClick(@NotNull MelrivelMarker melrivelMarker);
}
