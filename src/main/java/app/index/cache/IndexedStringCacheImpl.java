/*
 * Adapts a generic Integer-keyed Cache to the int-indexed string cache by boxing each index and
 * delegating every call.
 */
package app.index.cache;

import ru.melrivel.app2.components.cache.Cache;

public final class IndexedStringCacheImpl implements IndexedStringCache {

    public final Cache<Integer, String> cache;

    public IndexedStringCacheImpl(Cache<Integer, String> cache) {
        this.cache = cache;
    }

    // app.index.cache.IndexedStringCache
    @Override
    public void put(int i, String str) {
        Integer valueOf = Integer.valueOf(i);
        this.cache.set(valueOf, str);
    }

    // app.index.cache.IndexedStringCache
    @Override
    public void clear() {
        this.cache.clearAll();
    }

    // app.index.cache.IndexedStringCache
    @Override
    public String get(int i) {
        // A missing index returns whatever the wrapped cache gives for an absent key; no default
        // is supplied here.
        Integer valueOf = Integer.valueOf(i);
        return this.cache.get(valueOf);
    }
}
