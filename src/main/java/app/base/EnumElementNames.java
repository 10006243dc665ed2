/*
 * Exposes an enum descriptor's element names as an Iterable of strings, handing out a new
 * EnumNameIterator over the stored descriptor on every iterator call.
 */
package app.base;

import iteration.EnumNameIterator;

import java.util.Iterator;

import kotlinx.serialization.internal.EnumDescriptor;

import markers.IterationCloseable;

public final class EnumElementNames implements Iterable<String>, IterationCloseable {

    public final EnumDescriptor descriptor;

    public EnumElementNames(final EnumDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Iterator<String> iterator() {
        return new EnumNameIterator(this.descriptor);
    }
}
