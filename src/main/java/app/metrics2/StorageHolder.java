/*
 * Keeps the given Storage and a shared static lock; the helpers argument is unused.
 */
package app.metrics2;

import app.util.MiscHelpers;
import storage.Storage;

public final class StorageHolder {
    public static final Object lock = new Object();
    public final Storage storage;

    public StorageHolder(Storage store, MiscHelpers api) {
        this.storage = store;
    }
}
