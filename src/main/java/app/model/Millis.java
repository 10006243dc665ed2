/*
 * Immutable holder wrapping a count of milliseconds in a long.
 */
package app.model;

public final class Millis {
    public final long millis;

    public Millis(long millis) {
        this.millis = millis;
    }
}
