/*
 * Receiver of T that also tests items with matches.
 */
package app.queue;

import stream.Receiver;

public interface ItemPredicate<T> extends Receiver<T> {
    boolean matches(T t);
}
