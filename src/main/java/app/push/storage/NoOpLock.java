/*
 * Stateless shared singleton Lock whose lock and unlock both do nothing.
 */
package app.push.storage;

public final class NoOpLock implements Lock {
    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
