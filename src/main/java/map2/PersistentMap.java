/*
 * Immutable map from composition keys to values, stored as a hash trie, with a builder for batched
 * edits. put hashes the key into the trie. It returns this same map when the trie reports no
 * update, and otherwise a new map around the updated node with the size adjusted by the update's
 * delta. The Object-typed queries check the type first and answer false, null or the default for
 * anything that is not a LocalKey or LocalValue, so the trie only ever sees those types. The
 * builder starts from a map's root and size, and build reuses the last map when the root is
 * unchanged.
 */
package map2;

import app.metrics2.EducationMapper;

import composition.LocalKey;
import composition.LocalLookups;
import composition.LocalValue;
import composition.LocalValueMap;
import composition.ProvidedKey;

import persistent.MapTrieNode;
import persistent.TrieMap;
import persistent.TrieMapBuilder;

public final class PersistentMap extends TrieMap implements LocalValueMap {
    public static final PersistentMap EMPTY;

    public PersistentMap(MapTrieNode node, int n) {
        super(node, n);
    }

    static {
        EMPTY = new PersistentMap(MapTrieNode.EMPTY, 0);
    }


    @Override
    public final PersistentMap put(final ProvidedKey key, final LocalValue value) {
        final int hashCode = key.hashCode();
        // The trie walk starts at shift 0 with the key's hash code, and a null update is taken to
        // mean nothing changed.
        final MapTrieNode.Update update = node.put(hashCode, 0, key, value);
        if (update == null) {
            // Returning the same instance lets callers detect an unchanged map by reference.
            return this;
        }
        // The new size is the old one plus sizeDelta, so a map of size 3 with a delta of 1 becomes
        // size 4, and a delta of 0 keeps 3.
        return new PersistentMap(update.node, size + update.sizeDelta);
    }

    @Override
    public final boolean containsKey(Object key) {
        if(!(key instanceof LocalKey)){
            return false;
        }
        return super.containsKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if(!(value instanceof LocalValue)){
            return false;
        }
        return super.containsValue((LocalValue) value);
    }

    @Override
    public final Object get(Object key) {

        if(!(key instanceof LocalKey)){
            return null;
        }
        return (LocalValue) super.get((LocalKey) key);

    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if(!(key instanceof LocalKey)){
            return defaultValue;
        }
        // defaultValue is cast to LocalValue, so a non-null default of another type throws
        // ClassCastException even when the key is present.
        return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
    }


    @Override
    public final PersistentMap.PersistentMapBuilder builder() {
        return new PersistentMap.PersistentMapBuilder(this);
    }

    @Override
    public final <T> T getValue(LocalKey<T> key) {
        return LocalLookups.read(this, key);
    }




    public static final class PersistentMapBuilder extends TrieMapBuilder {
        public PersistentMap map;

        /**
         * Starts from the source map's root and size with a new EducationMapper as ownership; map
         * remembers the last map returned so build can compare roots.
         */
        public PersistentMapBuilder(PersistentMap persistentMap){
            super(0);
            source = persistentMap;
            ownership = new EducationMapper();
            node = persistentMap.node;
            size = persistentMap.size;
            map = persistentMap;
        }

        @Override
        public final boolean containsKey(Object key) {
            if(!(key instanceof LocalKey)){
                return false;
            }
            return super.containsKey((LocalKey) key);
        }

        @Override
        public final boolean containsValue(Object value) {
            if(!(value instanceof LocalValue)){
                return false;
            }
            return super.containsValue((LocalValue) value);
        }

        @Override
        public final PersistentMap build() {
            PersistentMap persistentMap;
            // Roots are compared by reference. With no change to the root since the last build,
            // the previous map is returned as is. Otherwise a new ownership object is installed
            // and a new map wraps the current root and size.
            if (node == map.node) {
                persistentMap = map;
            } else {
                ownership = new EducationMapper();
                persistentMap = new PersistentMap(node, size);
            }
            map = persistentMap;
            return persistentMap;
        }

        @Override
        public final Object get(Object key) {
            if(!(key instanceof LocalKey)){
                return null;
            }
            return (LocalValue) super.get((LocalKey) key);
        }


        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            if(!(key instanceof LocalKey)){
                return defaultValue;
            }
            return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
        }

        @Override
        public final Object remove(Object key){
            if(!(key instanceof LocalKey)){
                return null;
            }
            return (LocalValue) super.remove((LocalKey) key);
        }
    }
}
