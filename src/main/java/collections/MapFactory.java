package collections;

import java.util.Collections;
import java.util.Map;

/**
 * Small maps for analytics parameters.
 */
public final class MapFactory {

    private MapFactory() {
    }

    /** A map holding the one given entry. */
    public static <K, V> Map<K, V> mapOf(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
