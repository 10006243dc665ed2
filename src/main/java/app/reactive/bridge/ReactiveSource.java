/*
 * Supplies a Reactive Streams publisher of unspecified element type.
 */
package app.reactive.bridge;

import reactive.Publisher;

public interface ReactiveSource {
    Publisher<?> publisher();
}
