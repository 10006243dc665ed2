/*
 * Pairs an AbTestReader with a ClearableStore; both are fixed at construction and exposed as
 * public final fields.
 */
package abtest;

import stores.ClearableStore;

public final class AbTestCache {
    public final ClearableStore cache;
    public final AbTestReader dataSource;

    public AbTestCache(AbTestReader dataSource, ClearableStore cache) {
        this.dataSource = dataSource;
        this.cache = cache;
    }
}
