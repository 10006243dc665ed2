package app.reactive.bridge;

import java.util.Objects;

import app.flow.FlowSource;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.reactive.FlowSubscription;

import reactive.Publisher;
import reactive.Subscriber;

/**
 * Wraps a {@link FlowSource} and exposes it as a standard Reactive Streams publisher.
 * You can think of it as a bridge (Flow → Publisher), allowing Flow emissions
 * to be delivered to any reactive subscriber.
 */
public final class ReactivePublisher<T> implements Publisher<T> {

    public final FlowSource<T> source;
    public final CoroutineContext context;

    public ReactivePublisher(FlowSource<? extends T> source, CoroutineContext context) {
        // The cast only widens the view: items of a subtype of T can go to subscribers of T.
        this.source  = (FlowSource<T>) source; // упакованный flow
        this.context = context;
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        // A null subscriber throws NullPointerException before any subscription is created.
        Objects.requireNonNull(subscriber);
        // Each subscribe call gets its own subscription over the same source and context.
        subscriber.onSubscribe(new FlowSubscription<>(source, subscriber, context));
    }
}
