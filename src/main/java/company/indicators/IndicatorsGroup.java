/*
 * Abstract base that holds a group's index, size, a Marker and a list of markers. Both getters
 * return the stored objects directly, so callers share the list and any change they make to it.
 */
package company.indicators;

import java.util.ArrayList;
import java.util.List;

import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker;
import ru.melrivel.app2.features.company.domain.entity.company.Marker;

public abstract class IndicatorsGroup {

    public final int index;

    public final int size;

    public final Marker marker;

    public final ArrayList markers;

    public IndicatorsGroup(int index, int size, Marker marker, ArrayList markers) {
        this.index = index;
        this.size = size;
        this.marker = marker;
        this.markers = markers;
    }

    public List<DetailMarker> getDetailMarkers() {
        // The raw list is returned unchecked: its elements are assumed to be DetailMarker, and a
        // wrong element fails only when it is read.
        return this.markers;
    }

    public Marker getMarker() {
        return this.marker;
    }

    // Not meant to be called; always fails.
    public IndicatorsGroup() {
        // throw null raises a NullPointerException at runtime.
        throw null;
    }
}
