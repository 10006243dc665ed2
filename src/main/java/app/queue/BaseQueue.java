/*
 * Minimal queue contract: test emptiness, offer, poll (which may throw) and clear.
 */
package app.queue;

public interface BaseQueue<T> {
    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;

    void clear();
}
