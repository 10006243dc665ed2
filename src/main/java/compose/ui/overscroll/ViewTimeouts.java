/*
 * Two constants set once at class load: flags starting at 0, and the platform tap timeout in
 * milliseconds.
 */
package compose.ui.overscroll;

import android.view.ViewConfiguration;

public final class ViewTimeouts {
    public static final int initialFlags;
    public static final long tapTimeoutMillis;

    static {
        initialFlags = 0;

        tapTimeoutMillis = ViewConfiguration.getTapTimeout();
    }
}
