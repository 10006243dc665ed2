package app.queue;

import stream.Maybe;

/**
 * Supplies the channel as a Maybe of T.
 */
public interface ChannelProvider<T> {
    Maybe<T> getChannel();
}
