/*
 * Contract for a store that takes lists of items, clears them and flushes.
 */
package app.clustering;

import java.util.List;

public interface ClusterItemStore<T> {
    void addItems(List<? extends T> items);

    void clear();

    void flush();
}
