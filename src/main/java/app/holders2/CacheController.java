/*
 * Resets cached state in one call: reset sets the tertiary cache's toggle, invalidates the
 * tracker's provider, then clears the store, in that fixed order.
 */
package app.holders2;

import abtest.AbTestReader;

import stores.ClearableStore;

public final class CacheController {

    public final TertiaryCache cache;

    public final AbTestReader tracker;

    public final ClearableStore store;

    public CacheController(
        TertiaryCache cache,
        AbTestReader tracker,
        ClearableStore store
    ) {
        this.cache = cache;
        this.tracker = tracker;
        this.store = store;
    }

    public void reset(
        boolean enabled
    ) {
        this.cache.source.setEnabled(enabled);
        this.tracker.provider.invalidate();
        this.store.clear();
    }
}
