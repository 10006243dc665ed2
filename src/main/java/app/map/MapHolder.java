/*
 * Holds one String-to-String Cache given at construction.
 */
package app.map;

import ru.melrivel.app2.components.cache.Cache;

public final class MapHolder {

    /**
     * The same Cache instance is kept, not a copy, so every holder of it sees the same entries.
     */
    public MapHolder(Cache<String, String> map) {
        this.map = map;
    }

    public final Cache<String, String> map;
}
