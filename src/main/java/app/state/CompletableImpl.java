/*
 * markDone sets a volatile flag, making true visible to other threads.
 */
package app.state;

public final class CompletableImpl implements Completable {
    public volatile boolean done;

    @Override
    public final void markDone() {
        this.done = true;
    }
}
