/*
 * Wraps a map fragment: getMapAsync delivers the map to a callback, and getMapFragment returns the
 * underlying Fragment.
 */
package ru.melrivel.app2.components.services.map;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface MelrivelMapFragment {
    void getMapAsync(@NotNull OnMelrivelMapReadyCallback callback);
    @NotNull
    Fragment getMapFragment();

}
