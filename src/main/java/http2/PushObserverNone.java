/*
 * Holds one shared instance and declares no members. The tasks here only null-check it through
 * getClass().
 */
package http2;

public final class PushObserverNone {
    public static final PushObserverNone instance = new PushObserverNone();
}
