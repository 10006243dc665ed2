/*
 * Implements Clock with System.currentTimeMillis, milliseconds since the Unix epoch.
 */
package session;

public final class SystemClock2 implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
