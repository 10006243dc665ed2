/*
 * Holds one shared NoOpHolder instance, created when the class loads.
 */
package app.phase;

public final class NoOpHolder {
    public static final NoOpHolder instance = new NoOpHolder();
}
