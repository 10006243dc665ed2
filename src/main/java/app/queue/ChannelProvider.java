/*
 * Supplies an RxJava Maybe of T through getChannel.
 */
package app.queue;

import io.reactivex.Maybe;

public interface ChannelProvider<T> {
    Maybe<T> getChannel();
}
