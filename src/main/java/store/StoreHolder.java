package store;

import storage.Store;

/**
 * Обертка для {@link Store}.
 */
public final class StoreHolder {

    /**
     * Holds the store passed in unchanged; nothing here checks it for null.
     */
    public final Store store;

    public StoreHolder(Store store) {
        this.store = store;
    }
}
