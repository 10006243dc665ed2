package app.reactive.bridge;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt__SequencesKt;

/**
 * Fetches all {@link ReactiveSource} providers available via {@link ServiceLoader}.
 *
 * Resulting list is materialized into an array.
 */
public final class ServiceRegistry {

    /**
     * Loaded once, at class initialization, with the interface's own class loader, so providers
     * added later are not seen. The array is empty when no provider is registered.
     */
    public static final ReactiveSource[] services = (ReactiveSource[]) ((Collection) kotlin.sequences.a_2.p0(
            SequencesKt__SequencesKt.V(
                    ServiceLoader.load(ReactiveSource.class,
                            ReactiveSource.class.getClassLoader())
                            .iterator())
    )).toArray(new ReactiveSource[0]);
}
