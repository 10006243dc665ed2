/*
 * A lazily created singleton holding a RootTelemetryConfiguration whose config starts null.
 * DEFAULT_CONFIG is built from zeros and two false flags.
 */
package gms.common.internal;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {
    public static TelemetryConfigHolder instance = null;
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, 0, 0, false, false);
    public RootTelemetryConfiguration config;

    public static synchronized TelemetryConfigHolder getInstance() {
        TelemetryConfigHolder telemetryConfigHolder;
        // The method is already synchronized on the class, so this block re-enters the same
        // monitor. Only the first call creates the instance.
        synchronized (TelemetryConfigHolder.class) {
            if (instance == null) {
                instance = new TelemetryConfigHolder();
            }
            telemetryConfigHolder = instance;
        }
        return telemetryConfigHolder;
    }
}
