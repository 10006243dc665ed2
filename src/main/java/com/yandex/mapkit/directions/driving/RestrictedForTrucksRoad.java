/*
 * Wraps one Subpolyline position, required when built directly, that an Archive can save or
 * restore.
 */
package com.yandex.mapkit.directions.driving;

import com.yandex.mapkit.geometry.Subpolyline;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RestrictedForTrucksRoad implements Serializable {
    private Subpolyline position;

    public RestrictedForTrucksRoad(Subpolyline position) {
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }
        this.position = position;
    }

    @Override
    public void serialize(Archive archive) {
        // The result is stored back into the field, so the same call both writes the value out and
        // fills it in when the archive is reading.
        this.position = archive.add(this.position, false, Subpolyline.class);
    }

    /**
     * Leaves position null until serialize fills it.
     */
    public RestrictedForTrucksRoad() {
    }

    public Subpolyline getPosition() {
        return this.position;
    }
}
