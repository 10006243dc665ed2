/*
 * Adapts an Iterator to LazySequence; iterator() returns the same stored object on every call, so
 * repeated walks share one position.
 */
package app.writer;

import iteration.LazySequence;

import java.util.Iterator;

public final class IterableWrapper implements LazySequence<Object> {

    public final Object source;

    public IterableWrapper(Iterator source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) this.source;
    }
}
