/*
 * Contract for a cache of strings keyed by an int index, with lookup, store and clear.
 */
package app.index.cache;

public interface IndexedStringCache {
    void clear();

    String get(int i);

    void put(int i, String str);
}
