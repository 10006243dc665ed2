/*
 * Key lookup contract whose EmptyLookup singleton returns the shared empty list for every key.
 */
package app.descriptors;

import kotlin.collections.EmptyList;

public interface Lookup {

    EmptyList lookup(String key);

    final class EmptyLookup implements Lookup {

        public static final EmptyLookup INSTANCE = new EmptyLookup();

        @Override
        public EmptyList lookup(String key) {
            return EmptyList.INSTANCE;
        }
    }
}
