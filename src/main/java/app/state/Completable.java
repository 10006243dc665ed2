/*
 * Contract for objects that can be told, through markDone, that they are finished.
 */
package app.state;

public interface Completable {
    void markDone();
}
