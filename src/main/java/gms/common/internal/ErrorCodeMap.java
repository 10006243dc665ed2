/*
 * Pairs the shared ApiAvailability.INSTANCE with a SparseIntArray of status codes that starts
 * empty.
 */
package gms.common.internal;

import android.util.SparseIntArray;

import availability.ApiAvailability;

public final class ErrorCodeMap {
    public final ApiAvailability availability;
    public final SparseIntArray statusCodes;

    public ErrorCodeMap() {
        ApiAvailability defaultAvailability = ApiAvailability.INSTANCE;
        this.statusCodes = new SparseIntArray();
        this.availability = defaultAvailability;
    }
}
