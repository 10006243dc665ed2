/*
 * Wraps a Kotlin class value so it can be passed where a SourceDescriptor is expected; toString
 * prints the simple class name, a colon and the wrapped value.
 */
package app.descriptors;

import kotlin.reflect.jvm.internal.impl.load.kotlin.h_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;

import sources.SourceDescriptor;

public final class DescriptorWrapper implements SourceDescriptor {

    public final h_2 kotlinClass;

    public DescriptorWrapper(
        h_2 kotlinClass,
        DeserializedContainerAbiStability abiStability
    ) {
        this.kotlinClass = kotlinClass;
    }

    @Override
    public String toString() {
        return DescriptorWrapper.class.getSimpleName() + ": " + this.kotlinClass;
    }
}
