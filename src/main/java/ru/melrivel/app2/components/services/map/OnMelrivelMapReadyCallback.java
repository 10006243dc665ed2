/*
 * Receives the non-null map when getMapAsync has it ready.
 */
package ru.melrivel.app2.components.services.map;

import org.jetbrains.annotations.NotNull;

public interface OnMelrivelMapReadyCallback {
    void onMapReady(@NotNull MelrivelMap melrivelMap);
}
