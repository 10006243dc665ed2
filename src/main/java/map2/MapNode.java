package map2;

/**
 * Parallel key and value arrays, kept as passed without copying. indexOfKey needs the first size
 * keys in ascending order.
 */
public final class MapNode {

    public final int size;
    public final long[] keys;
    public final Object[] values;

    public MapNode(
            final int size,
            final long[] keys,
            final Object[] values
    ) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Searches the index of [key] with a binary search.
     *
     * @param key the key to search.
     * @return index of [key] if it exists; `-1` for an empty node; for a single-entry node
     * `-2` when the stored key is greater than [key] and `-1` when it is smaller; otherwise
     * `-(insertion point + 1)`.
     */
    public final int indexOfKey(long key) {
        // initiate the 2 endpoints for exploration
        int endIndex = this.size - 1;

        if (endIndex == -1) {
            return -1;
        }

        if (endIndex == 0) {
            long nodeMin = keys[0];
            if (nodeMin == key) {
                return 0;
            } else if (nodeMin > key) {
                return -2;
            } else {
                return -1;
            }
        }

        int startIndex = 0;
        while (startIndex <= endIndex) {
            int pivot = (startIndex + endIndex) >>> 1;
            long editedKey = keys[pivot];
            long diff = editedKey - key;
            if (diff < 0) {
                startIndex = pivot + 1;
            } else if (diff > 0) {
                endIndex = pivot - 1;
            } else {
                return pivot;
            }
        }

        // Example: keys 10, 20, 30 with key 25 end at startIndex 2, giving -3. Key 20 gives 1.
        return -(startIndex + 1);
    }

    /**
     * Returns a new node holding the non-empty entries of this node plus the given entry,
     * placed before the first key greater than [key].
     * @param value the value to put.
     * @param key the corresponding key for this [value].
     */
    public final MapNode withEntry(
            final Object value,
            final long key
    ) {
        // Counts non-null values across the whole values array, not only the first size slots.
        // Null slots are dropped.
        int size = 0;
        for (Object value2 : values) {
            if (value2 != null) {
                size++;
            }
        }

        int usedKey = 0;
        // one more slot than the non-empty entries, for the new element
        int newSize = size + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        if (newSize > 1) {
            // pointer to insert into new arrays
            int newIndex = 0;
            // traverse the previous arrays for look up insertion index and push to new arrays.
            while (newIndex < newSize && usedKey < this.size) {
                long editedKey = keys[usedKey];
                Object editedValue = values[usedKey];
                // An equal key does not stop the scan, so an existing entry with that key is kept
                // and the new one goes after it.
                if (editedKey > key) {
                    newKeys[newIndex] = key;
                    newValues[newIndex] = value;
                    newIndex++;
                    // usedKey is not advanced, so the second loop still copies the greater key.
                    break;
                }
                // only count the slot that are not empty.
                if (editedValue != null) {
                    newKeys[newIndex] = editedKey;
                    newValues[newIndex] = editedValue;
                    newIndex++;
                }
                usedKey++;
            }
            // if the break statement above was not hit, the new entry goes last.
            if (usedKey == this.size) {
                newKeys[size] = key;
                newValues[size] = value;
            } else {
                // Example: keys 10, 30 plus key 20 copy 10, insert 20, then copy 30 here, giving
                // 10, 20, 30.
                while (newIndex < newSize) {
                    long editedKey = keys[usedKey];
                    Object editedValue = values[usedKey];
                    // only count the slot that are not empty.
                    if (editedValue != null) {
                        newKeys[newIndex] = editedKey;
                        newValues[newIndex] = editedValue;
                        newIndex++;
                    }
                    usedKey++;
                }
            }
        } else {
            // No non-empty entries, so the result holds only the new entry.
            newKeys[usedKey] = key;
            newValues[usedKey] = value;
        }

        // The result has no empty slots, so its size equals its array length.
        return new MapNode(newSize, newKeys, newValues);
    }
}
