/*
 * Queue that also exposes trimTo, which takes an int and returns an int.
 */
package app.queue;

public interface BoundedQueue<T> extends BaseQueue<T> {
    int trimTo(int i);
}
