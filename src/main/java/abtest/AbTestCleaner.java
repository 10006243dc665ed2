/*
 * Holds one AutoresponseResumeRepository, which the constructor sets once and which is exposed as
 * a public final field.
 */
package abtest;

import repository.AutoresponseResumeRepository;

public final class AbTestCleaner {
    public final AutoresponseResumeRepository store;

    public AbTestCleaner(AutoresponseResumeRepository abTestStore) {
        this.store = abTestStore;
    }
}
