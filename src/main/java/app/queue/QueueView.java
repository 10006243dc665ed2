/*
 * BaseQueue subtype that adds no members of its own.
 */
package app.queue;

public interface QueueView<T> extends BaseQueue<T> {
}
