package abtest;

import abtestsource.AbTestStore;

/**
 * Holds the A/B test store used for edits.
 */
public final class AbTestEditor {
    public final AbTestStore store;

    public AbTestEditor(AbTestStore store) {
        this.store = store;
    }
}
