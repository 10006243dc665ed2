/*
 * Contract for a releasable resource: dispose releases it and isDisposed reports whether that has
 * happened.
 */
package app.rx.disposable;

public interface Disposable2 {
    void dispose();

    boolean isDisposed();
}
