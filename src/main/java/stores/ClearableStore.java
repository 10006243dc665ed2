/*
 * Declares a single clear operation through which a store empties itself.
 */
package stores;

public interface ClearableStore {
    void clear();
}
