/*
 * Mutable holder for a nullable list of Location objects, set and read through accessors.
 */
package ru.melrivel.app2.components.services.location;

import android.location.Location;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MelrivelLocationResult {
    @Nullable
    public List<? extends Location> locations;

    @Nullable
    @SuppressWarnings("unchecked")
    public final List<Location> getLocations() {
        // The unchecked cast only changes the static type; the same list instance is returned, and
        // a null field yields null.
        return (List<Location>) locations;
    }

    public final void setLocations(@Nullable List<? extends Location> locations) {
        this.locations = locations;
    }
}
