/*
 * Turns nullable latitude and longitude values into a MelrivelLatLng, or null when either is
 * missing or out of range, or when both are exactly zero.
 */
package app.search;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import ru.melrivel.app2.components.services.map.model.MelrivelLatLng;

public final class LatLngUtils {
    /**
     * These are closed ranges, so the bounds -90, 90, -180 and 180 themselves count as valid.
     */
    public static final ClosedFloatingPointRange<Double> latitudeRange = RangesKt.rangeTo(-90.0d, 90.0d);
    public static final ClosedFloatingPointRange<Double> longitudeRange = RangesKt.rangeTo(-180.0d, 180.0d);

    public static MelrivelLatLng validatedLatLng(Double d, Double d2) {
        if (d != null) {
            d = latitudeRange.contains(d.doubleValue()) ? d : null;
        }
        if (d2 != null) {
            d2 = longitudeRange.contains(d2.doubleValue()) ? d2 : null;
        }
        // Example: (95.0, 10.0) fails the latitude range and gives null; (0.0, 0.0) is rejected;
        // (0.0, 5.0) passes.
        if (d == null || d2 == null || (d.doubleValue() == 0.0d && d2.doubleValue() == 0.0d)) {
            return null;
        }
        return new MelrivelLatLng(d.doubleValue(), d2.doubleValue());
    }
}
