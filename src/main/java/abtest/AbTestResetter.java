/*
 * Stores the given AutoresponseResumeRepository in a public final field; nothing else is kept or
 * computed.
 */
package abtest;

import repository.AutoresponseResumeRepository;

public final class AbTestResetter {
    public final AutoresponseResumeRepository store;

    public AbTestResetter(AutoresponseResumeRepository abTestStore) {
        this.store = abTestStore;
    }
}
