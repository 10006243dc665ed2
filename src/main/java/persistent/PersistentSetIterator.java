/*
 * Walks a set stored as a map from each element to a node whose next field names the following
 * element, starting from the key given at construction. hasNext compares the number of elements
 * returned so far with the map size, and next looks up the current key's node to advance. Removal
 * is always refused.
 */
package persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import app.dispatch.MixedHelper;

public final class PersistentSetIterator<E> implements Iterator<E>, Lc.a_2 {
    public Object nextKey;
    public final Map<E, PersistentSetNode> map;
    /**
     * Counts the elements returned so far; it starts at zero, and together with map.size() it
     * alone decides when the walk ends.
     */
    public int visitedCount;

    public PersistentSetIterator(Map<E, PersistentSetNode> map, Object nextKey) {
        this.nextKey = nextKey;
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        // Ends on the count, not on nextKey; with three entries, next succeeds three times and a
        // fourth call throws NoSuchElementException.
        return this.visitedCount < this.map.size();
    }

    @Override
    public E next() {
        if (hasNext()) {
            Object key = this.nextKey;
            // The counter advances before the lookup, so a failed lookup still uses up one step.
            this.visitedCount++;
            // Each element's node links to the following element; a missing node means the key's hash changed
            PersistentSetNode node = (PersistentSetNode) this.map.get(key);
            if (node != null) {
                this.nextKey = node.next;
                return (E) key;
            }
            throw new ConcurrentModificationException(MixedHelper.concatWithSeparators(key, "Hash code of an element (", ") has changed after it was added to the persistent set."));
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
