/*
 * Bounded queue that is also a reactive Subscription.
 */
package app.queue;

import reactive.Subscription;

public interface RichBoundedQueue<T> extends BoundedQueue<T>, Subscription {
}
